package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.k60;

/**
 * Stores the loaded native ad on UssdCodeDetails and shows it in its ad container.
 */
public final class UssdDetailsNativeAdListener implements NativeAd.c_2 {
    public final UssdCodeDetails activity;

    public UssdDetailsNativeAdListener(UssdCodeDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void c(k60 nativeAd) {
        activity.adView = nativeAd;
        SmallNativeAdBinder.show(activity, nativeAd, activity.adContainer);
    }
}
