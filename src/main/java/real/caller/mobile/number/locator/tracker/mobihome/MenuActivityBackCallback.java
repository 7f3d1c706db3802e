package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.AsyncTask;

import adrequest.AdRequestConfig;
import interstitial.FullscreenAd;

public final class MenuActivityBackCallback extends androidx.activity.result.b_2 {
    public final MenuAdLoadCallback loadCallback;

    public MenuActivityBackCallback(MenuAdLoadCallback loadCallback) {
        super(0);
        this.loadCallback = loadCallback;
    }

    @Override
    public final void u() {
        MenuActivity activity = loadCallback.activity;
        activity.interstitialAd = null;
        activity.adLoadCount++;
        if(activity.adLoadCount <= 1){
            AdRequestConfig.Builder builder = new AdRequestConfig.Builder();
            FullscreenAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequestConfig(builder), new MenuAdLoadCallback(activity));
        }
        if(activity.menuClickCount == 1){
            try {
                new DeferredRequestTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity", "Number Locator", System.currentTimeMillis()+"", "NumberLocator_MA_NL");
            } catch (Exception e){
                e.printStackTrace();
            }
            Intent openProServices = new Intent(activity, NumberSearchMenu.class);
            openProServices.putExtra("isLoaded", true);
            activity.startActivity(openProServices);
        }
    }

    @Override
    public final void v() {
        loadCallback.activity.interstitialAd = null;
    }
}
