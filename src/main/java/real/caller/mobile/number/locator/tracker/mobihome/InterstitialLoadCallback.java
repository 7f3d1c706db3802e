/*
 * Receives the result of an interstitial ad load and records it on UpgradePro. A failure clears
 * mInterstitialAd; a success stores the ad there and attaches an InterstitialCallback built around
 * this loader.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final UpgradePro upgradePro;

    public InterstitialLoadCallback(UpgradePro upgradePro) {
        this.upgradePro = upgradePro;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.upgradePro.mInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The second cast assumes the loaded ad's runtime type is InterstitialAdImpl.
        InterstitialAd ad = (InterstitialAd) loadedAd;
        this.upgradePro.mInterstitialAd = (InterstitialAdImpl) ad;
        ad.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
