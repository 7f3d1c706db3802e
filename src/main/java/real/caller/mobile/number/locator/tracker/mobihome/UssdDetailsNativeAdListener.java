/*
 * On a loaded native ad, keeps it in UssdCodeDetails' adView field and renders it through
 * SmallNativeAdBinder, replacing whatever adContainer held before.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.internal.NativeAdImpl;

/**
 * Stores the loaded native ad on UssdCodeDetails and shows it in its ad container.
 */
public final class UssdDetailsNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final UssdCodeDetails activity;

    public UssdDetailsNativeAdListener(UssdCodeDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        activity.adView = nativeAd;
        SmallNativeAdBinder.show(activity, nativeAd, activity.adContainer);
    }
}
