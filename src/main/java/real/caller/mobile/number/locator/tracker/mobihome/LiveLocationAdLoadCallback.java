/*
 * Interstitial load callback for LiveLocationUS. It fills the screen's exitAd when an ad loads and
 * attaches a LiveLocationBackCallback to it; a failed load sets exitAd to null, so the screen
 * knows nothing is ready.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class LiveLocationAdLoadCallback extends InterstitialAdLoadCallback {
    public final LiveLocationUS activity;

    public LiveLocationAdLoadCallback(LiveLocationUS activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // The cast requires the loaded ad to be the InterstitialAdImpl type held by exitAd.
        activity.exitAd = (InterstitialAdImpl) interstitialAd;
        interstitialAd.setFullScreenContentCallback(new LiveLocationBackCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.exitAd = null;
    }
}
