// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package l4;

import android.util.Log;

/** The SDK's log. */
public final class m_2 {
    private static final String TAG = "Ads";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void g(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
