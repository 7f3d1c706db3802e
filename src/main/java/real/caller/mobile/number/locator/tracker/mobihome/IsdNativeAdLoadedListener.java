package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.k60;

/**
 * Stores the loaded native ad on ISDCodeDetails and shows it in its ad container.
 */
public final class IsdNativeAdLoadedListener implements NativeAd.c_2 {
    public final ISDCodeDetails activity;

    public IsdNativeAdLoadedListener(ISDCodeDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void c(k60 nativeAd) {
        activity.nativeAd = nativeAd;
        SmallNativeAdBinder.show(activity, nativeAd, activity.adContainer);
    }
}
