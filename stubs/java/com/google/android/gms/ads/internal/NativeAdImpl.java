// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad: headline, body, call to action, icon and media. */
public final class NativeAdImpl extends NativeAd {
    public final NativeAdImageImpl icon;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent media;

    public NativeAdImpl(String headline, String body, String callToAction, NativeAdImageImpl icon, MediaContent media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.media = media;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MediaContent getMediaContent() {
        return media;
    }

    /** Destroys the ad. */
    public void destroy() {
    }
}
