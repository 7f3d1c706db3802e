// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import android.graphics.drawable.Drawable;

/** An image of a native ad, with its drawable. */
public final class NativeAdImageImpl {
    public final Drawable drawable;

    public NativeAdImageImpl(Drawable drawable) {
        this.drawable = drawable;
    }
}
