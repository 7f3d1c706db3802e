// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.AdRequestData;

/** The base of the ad request builder; it holds what the request is built from. */
public abstract class AbstractAdRequestBuilder {
    public final AdRequestData.Builder requestDataBuilder = new AdRequestData.Builder();
}
