// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

import android.content.Context;

/** Makes the parcel that a loader is handed from an ad request's data. */
public final class t3_2 {
    public static AdRequestParcel a(Context context, j2_2 request) {
        return new AdRequestParcel(request);
    }

    /** An ad request as handed to a loader. */
    public static final class AdRequestParcel {
        public final j2_2 request;

        AdRequestParcel(j2_2 request) {
            this.request = request;
        }
    }
}
