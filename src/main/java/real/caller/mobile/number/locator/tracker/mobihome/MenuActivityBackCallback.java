package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.AsyncTask;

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
            z3.f_2.a_2 builder = new z3.f_2.a_2();
            m4.a_2.b(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new z3.f_2(builder), new MenuAdLoadCallback(activity));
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
