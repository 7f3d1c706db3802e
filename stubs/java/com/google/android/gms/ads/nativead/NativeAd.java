// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.k60;

/** A native ad (made as {@link k60}). */
public abstract class NativeAd {
    /** Listener of a loaded native ad. */
    public interface c_2 {
        void c(k60 ad);
    }
}
