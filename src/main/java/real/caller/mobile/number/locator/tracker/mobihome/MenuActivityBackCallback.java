/*
 * Handles MenuActivity's interstitial ad being dismissed or failing to show. On dismissal it drops
 * the used ad and loads a new one at most once, tracked by adLoadCount. When menuClickCount is
 * exactly 1, it also logs the visit with DeferredRequestTask and opens NumberSearchMenu with
 * isLoaded set to true.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.AsyncTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class MenuActivityBackCallback extends FullScreenContentCallback {
    public final MenuAdLoadCallback loadCallback;

    public MenuActivityBackCallback(MenuAdLoadCallback loadCallback) {
        super(0);
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MenuActivity activity = loadCallback.activity;
        // An interstitial can be shown only once, so the reference is cleared before anything
        // else.
        activity.interstitialAd = null;
        activity.adLoadCount++;
        // adLoadCount is incremented first. The first dismissal (0 to 1) reloads an ad; the second
        // (1 to 2) and any later dismissal do not.
        if(activity.adLoadCount <= 1){
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest(builder), new MenuAdLoadCallback(activity));
        }
        if(activity.menuClickCount == 1){
            try {
                // A failure to log is caught here, so it cannot stop the next screen from opening.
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
    public final void onAdFailedToShowFullScreenContent() {
        // A failed show also clears the ad, so the activity does not try to show it again.
        loadCallback.activity.interstitialAd = null;
    }
}
