// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's flags; {@code a} readies them for a context. */
public final class st {
    public static final ht Vb = new ht(false);
    public static final ht Wb = new ht(false);

    public static void a(Context context) {
    }
}
