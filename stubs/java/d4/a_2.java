// Stand-in for the Google Play services Ads identifier (AdvertisingIdClient); not the real SDK.
package d4;

import android.content.Context;

import java.io.IOException;

public class a_2 {
    /** getAdvertisingIdInfo: no advertising id service is here, so this always throws. */
    public static Info a(Context context) throws IOException {
        throw new IOException("Advertising id is unavailable");
    }

    public static final class Info {
        /** getId. */
        public final String a;
        /** isLimitAdTrackingEnabled. */
        public final boolean b;

        public Info(String id, boolean limitAdTracking) {
            this.a = id;
            this.b = limitAdTracking;
        }
    }
}
