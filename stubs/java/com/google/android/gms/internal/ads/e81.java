// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** The listener handed to the settings manager for the end of the initialization. */
public final class e81 {
    public e81(int kind, h4.r2_2 manager) {
    }
}
