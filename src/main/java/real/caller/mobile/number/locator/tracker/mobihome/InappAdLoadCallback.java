package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

public final class InappAdLoadCallback extends m4.b_2 {
    public final UpgradePro_Inapp inapp;

    public InappAdLoadCallback(UpgradePro_Inapp inapp) {
        this.inapp = inapp;
    }

    @Override
    public final void q(Object ad) {
        m4.a_2 interstitialAd = (m4.a_2) ad;
        inapp.interstitialAd = (q10) interstitialAd;
        interstitialAd.c(new InterstitialDismissCallback(this));
    }

    @Override
    public final void l(z3.i_2 loadAdError) {
        inapp.interstitialAd = null;
    }
}
