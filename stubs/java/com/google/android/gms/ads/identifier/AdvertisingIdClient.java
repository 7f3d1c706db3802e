// Stand-in for the Google Play services Ads identifier (AdvertisingIdClient); not the real SDK.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    /** getAdvertisingIdInfo: no advertising id service is here, so this always throws. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Advertising id is unavailable");
    }

    public static final class Info {
        /** getId. */
        public final String advertisingId;
        /** isLimitAdTrackingEnabled. */
        public final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTracking) {
            this.advertisingId = id;
            this.limitAdTrackingEnabled = limitAdTracking;
        }
    }
}
