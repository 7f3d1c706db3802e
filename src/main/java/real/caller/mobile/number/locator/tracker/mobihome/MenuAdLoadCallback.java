package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.q10;

import adrequest.AdLoadError;
import interstitial.FullscreenAd;
import interstitial.FullscreenAdLoadCallback;

public final class MenuAdLoadCallback extends FullscreenAdLoadCallback {
    public final MenuActivity activity;

    public MenuAdLoadCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
        activity.interstitialAd = null;
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoaded(Object loadedAd) {
        FullscreenAd interstitialAd = (FullscreenAd) loadedAd;
        q10 ad = (q10) interstitialAd;
        activity.interstitialAd = ad;
        interstitialAd.setContentCallback(new MenuActivityBackCallback(this));
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
