// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.AdRequestData;

/** An ad request. */
public class AdRequest {
    public final AdRequestData requestData;

    public AdRequest(Builder builder) {
        this.requestData = new AdRequestData(builder.requestDataBuilder);
    }

    /** The ad request builder. */
    public static class Builder extends AbstractAdRequestBuilder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
