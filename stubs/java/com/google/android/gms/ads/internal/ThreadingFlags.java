// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** Flags that send the initialization (background or lite) or ad loads (lite) to an executor; all off. */
public final class ThreadingFlags {
    public static final Flag INITIALIZE_ON_BACKGROUND_EXECUTOR = new Flag(false);
    public static final Flag INITIALIZE_ON_LITE_EXECUTOR = new Flag(false);
    public static final Flag LOAD_AD_ON_LITE_EXECUTOR = new Flag(false);
}
