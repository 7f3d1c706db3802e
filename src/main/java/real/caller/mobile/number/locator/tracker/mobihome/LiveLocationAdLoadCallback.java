package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

public final class LiveLocationAdLoadCallback extends m4.b_2 {
    public final LiveLocationUS activity;

    public LiveLocationAdLoadCallback(LiveLocationUS activity) {
        this.activity = activity;
    }

    @Override
    public final void q(Object ad) {
        m4.a_2 interstitialAd = (m4.a_2) ad;
        activity.exitAd = (q10) interstitialAd;
        interstitialAd.c(new LiveLocationBackCallback(this));
    }

    @Override
    public final void l(z3.i_2 loadAdError) {
        activity.exitAd = null;
    }
}
