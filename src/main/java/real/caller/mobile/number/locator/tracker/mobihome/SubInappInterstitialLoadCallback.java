package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

public final class SubInappInterstitialLoadCallback extends m4.b_2
{
    public final UpgradePro_SubInapp inapp;

    public SubInappInterstitialLoadCallback(UpgradePro_SubInapp upgradePro_SubInapp)
    {
        this.inapp = upgradePro_SubInapp;
    }

    @Override
    public final void l(z3.i_2 loadAdError)
    {
        // Clears the reference after a failed load, so inapp holds no ad.
        inapp.interstitialAd = null;
    }

    @Override
    public final void q(Object o)
    {
        m4.a_2 ad = (m4.a_2) o;
        inapp.interstitialAd = (q10) ad;
        // The loaded ad is stored and given a SubInappBackCallback tied to this callback.
        ad.c(new SubInappBackCallback(this));
    }
}
