/*
 * Receives a loaded native ad for ISDCodeDetails. The ad is kept on the activity's nativeAd field,
 * and SmallNativeAdBinder then renders it into the activity's adContainer.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.internal.NativeAdImpl;

/**
 * Stores the loaded native ad on ISDCodeDetails and shows it in its ad container.
 */
public final class IsdNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ISDCodeDetails activity;

    public IsdNativeAdLoadedListener(ISDCodeDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        // Storing the ad first means the activity still holds it after this callback returns.
        activity.nativeAd = nativeAd;
        SmallNativeAdBinder.show(activity, nativeAd, activity.adContainer);
    }
}
