// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

import android.content.Context;

/** Made at the end of the ads initialization and dropped; it does nothing here. */
public final class v2_2 {
    public v2_2(Context context) {
    }
}
