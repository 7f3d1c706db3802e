// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.nativead;

/** Native ad options. */
public final class NativeAdOptions {
    public final int b;

    public NativeAdOptions(Builder builder) {
        this.b = builder.b;
    }

    /** Builder of the native ad options. */
    public static final class Builder {
        public int b;
    }
}
