/*
 * On a loaded native ad, keeps it in USSDCodesActivity's adView field and renders it through
 * SmallNativeAdBinder, replacing whatever adContainer held before.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.internal.NativeAdImpl;

/**
 * Stores the loaded native ad on USSDCodesActivity and shows it in its ad container.
 */
public final class UssdCodesNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final USSDCodesActivity activity;

    public UssdCodesNativeAdListener(USSDCodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        activity.adView = nativeAd;
        SmallNativeAdBinder.show(activity, nativeAd, activity.adContainer);
    }
}
