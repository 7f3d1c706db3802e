// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** The SDK's flags; {@link #initialize} readies them for a context. */
public final class FlagRegistry {
    public static final Flag INITIALIZE_ON_EXECUTOR = new Flag(false);
    public static final Flag LOAD_AD_ON_EXECUTOR = new Flag(false);

    public static void initialize(Context context) {
    }
}
