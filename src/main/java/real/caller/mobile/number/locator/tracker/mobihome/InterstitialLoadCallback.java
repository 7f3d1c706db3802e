package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

public final class InterstitialLoadCallback extends m4.b_2 {
    public final UpgradePro upgradePro;

    public InterstitialLoadCallback(UpgradePro upgradePro) {
        this.upgradePro = upgradePro;
    }

    @Override
    public final void l(z3.i_2 loadError) {
        // A load failure clears the stored ad so no stale one is shown.
        this.upgradePro.mInterstitialAd = null;
    }

    @Override
    public final void q(Object obj) {
        m4.a_2 ad = (m4.a_2) obj;
        this.upgradePro.mInterstitialAd = (q10) ad;
        // The full-screen callback is attached as soon as the ad is stored.
        ad.c(new InterstitialCallback(this));
    }
}
