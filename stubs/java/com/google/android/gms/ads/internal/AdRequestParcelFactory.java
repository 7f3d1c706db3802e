// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Makes the parcel that a loader is handed from an ad request's data. */
public final class AdRequestParcelFactory {
    public static AdRequestParcel create(Context context, AdRequestData request) {
        return new AdRequestParcel(request);
    }

    /** An ad request as handed to a loader. */
    public static final class AdRequestParcel {
        public final AdRequestData request;

        AdRequestParcel(AdRequestData request) {
            this.request = request;
        }
    }
}
