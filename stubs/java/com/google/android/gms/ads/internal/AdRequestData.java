// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** The data of an ad request, made from its builder's data. */
public final class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    /** What an ad request builder collects (nothing is collected here). */
    public static final class Builder {
    }
}
