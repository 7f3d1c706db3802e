/*
 * Settles MainMenuActivity's interstitial load. Success stores the ad and failure sets the field
 * to null, and both paths close the progress dialog. A caller can therefore test interstitialAd
 * for null to see whether an ad is ready.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of MainMenuActivity, like MenuAdLoadCallback: stores the loaded ad
 * (or null on failure) and closes the progress dialog.
 */
public final class MainMenuAdLoadCallback extends InterstitialAdLoadCallback {
    public final MainMenuActivity activity;

    public MainMenuAdLoadCallback(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        // The field is set before dismiss is tried. If closing the dialog throws, the exception is
        // only logged and the ad state stays correct.
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The ad arrives typed as Object, and this cast assumes the SDK delivers an
        // InterstitialAdImpl.
        activity.interstitialAd = (InterstitialAdImpl) loadedAd;
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
