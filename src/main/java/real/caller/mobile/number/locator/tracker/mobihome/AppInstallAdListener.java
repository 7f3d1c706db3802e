/*
 * Receives a loaded native ad for MainMenuActivity. The ad is kept on the activity's nativeAd
 * field, and SmallNativeAdBinder then renders it into adContainer.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.internal.NativeAdImpl;

/**
 * Stores the loaded native ad on MainMenuActivity and shows it in its ad container.
 */
public final class AppInstallAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainMenuActivity activity;

    public AppInstallAdListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        // Storing the ad first means the activity still holds it after this callback returns.
        activity.nativeAd = nativeAd;
        SmallNativeAdBinder.show(activity, nativeAd, activity.adContainer);
    }
}
