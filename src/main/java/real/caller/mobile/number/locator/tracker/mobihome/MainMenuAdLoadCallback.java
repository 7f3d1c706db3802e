package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

/**
 * Interstitial load callback of MainMenuActivity, like MenuAdLoadCallback: stores the loaded ad
 * (or null on failure) and closes the progress dialog.
 */
public final class MainMenuAdLoadCallback extends m4.b_2 {
    public final MainMenuActivity activity;

    public MainMenuAdLoadCallback(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void l(z3.i_2 loadAdError) {
        activity.interstitialAd = null;
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void q(Object loadedAd) {
        activity.interstitialAd = (q10) loadedAd;
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
