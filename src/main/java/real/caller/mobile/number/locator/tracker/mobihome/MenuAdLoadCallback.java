/*
 * Receives the result of loading MenuActivity's interstitial. It stores the ad (or null on
 * failure) and attaches MenuActivityBackCallback to a loaded ad. In both cases it closes the
 * activity's progress dialog.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class MenuAdLoadCallback extends InterstitialAdLoadCallback {
    public final MenuActivity activity;

    public MenuAdLoadCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        // The dismissal is wrapped so that an exception from the dialog does not escape the load
        // callback.
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        activity.interstitialAd = (InterstitialAdImpl) interstitialAd;
        // The new callback keeps this object, which gives it the same activity for reloading and
        // navigation.
        interstitialAd.setFullScreenContentCallback(new MenuActivityBackCallback(this));
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
