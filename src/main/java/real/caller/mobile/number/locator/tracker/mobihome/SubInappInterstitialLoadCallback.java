/*
 * Load callback for UpgradePro_SubInapp's interstitial. A successful load stores the ad in the
 * activity's interstitialAd field and attaches a SubInappBackCallback; a failed load sets that
 * field to null, so no earlier ad survives a failure.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SubInappInterstitialLoadCallback extends InterstitialAdLoadCallback
{
    public final UpgradePro_SubInapp inapp;

    public SubInappInterstitialLoadCallback(UpgradePro_SubInapp upgradePro_SubInapp)
    {
        this.inapp = upgradePro_SubInapp;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // Clears the reference after a failed load, so inapp holds no ad.
        inapp.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object o)
    {
        // The cast expects the SDK to pass an InterstitialAd here, and the next line relies on
        // that same object also being an InterstitialAdImpl.
        InterstitialAd ad = (InterstitialAd) o;
        inapp.interstitialAd = (InterstitialAdImpl) ad;
        // The loaded ad is stored and given a SubInappBackCallback tied to this callback.
        ad.setFullScreenContentCallback(new SubInappBackCallback(this));
    }
}
