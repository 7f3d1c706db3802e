/*
 * Interstitial load callback for UpgradePro_Inapp. On success it stores the ad on the screen and
 * attaches an InterstitialDismissCallback built from this callback; on failure it clears the
 * field, so the screen sees that no ad is ready.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InappAdLoadCallback extends InterstitialAdLoadCallback {
    public final UpgradePro_Inapp inapp;

    public InappAdLoadCallback(UpgradePro_Inapp inapp) {
        this.inapp = inapp;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // The loaded ad must be an InterstitialAdImpl, or this cast throws.
        inapp.interstitialAd = (InterstitialAdImpl) interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        inapp.interstitialAd = null;
    }
}
