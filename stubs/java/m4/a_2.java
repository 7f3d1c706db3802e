// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package m4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial ad. */
public abstract class a_2 {
    /**
     * Loads an interstitial for the ad unit. No ad is ever served here, so the callback's
     * load-failed method gets a no-fill error, on the main thread.
     */
    public static void b(Context context, String adUnitId, z3.f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.l(z3.i_2.noFill()));
    }

    /** Sets the callback of the full-screen events. */
    public abstract void c(androidx.activity.result.b_2 callback);
}
