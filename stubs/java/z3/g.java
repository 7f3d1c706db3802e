// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

import android.content.Context;

/** The size of a banner ad, in dp. */
public class g {
    public final int a;
    public final int b;

    public g(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** An anchored adaptive banner size for the given width (the height is the banner minimum). */
    public static g a(Context context, int width) {
        return new g(width, 50);
    }
}
