// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size (the same as {@link z3.g}). */
public class AdSize extends z3.g {
    public AdSize(int width, int height) {
        super(width, height);
    }

    /** An anchored adaptive banner size for the given width. */
    public static AdSize a(Context context, int width) {
        z3.g size = z3.g.a(context, width);
        return new AdSize(size.a, size.b);
    }
}
