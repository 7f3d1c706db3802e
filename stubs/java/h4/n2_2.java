// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

import android.content.Context;

/** Made at the end of the ads initialization and dropped; it does nothing here. */
public final class n2_2 {
    public n2_2(Context context) {
    }
}
