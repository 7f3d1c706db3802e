package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

public final class MenuAdLoadCallback extends m4.b_2 {
    public final MenuActivity activity;

    public MenuAdLoadCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void l(z3.i_2 loadAdError) {
        activity.interstitialAd = null;
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void q(Object loadedAd) {
        m4.a_2 interstitialAd = (m4.a_2) loadedAd;
        q10 ad = (q10) interstitialAd;
        activity.interstitialAd = ad;
        interstitialAd.c(new MenuActivityBackCallback(this));
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
