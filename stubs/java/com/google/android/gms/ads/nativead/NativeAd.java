// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.internal.NativeAdImpl;

/** A native ad (made as {@link NativeAdImpl}). */
public abstract class NativeAd {
    /** Listener of a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdImpl ad);
    }
}
