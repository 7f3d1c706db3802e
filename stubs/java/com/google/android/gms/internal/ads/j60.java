// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/** An image of a native ad; {@code b} is its drawable. */
public final class j60 {
    public final Drawable b;

    public j60(Drawable drawable) {
        this.b = drawable;
    }
}
