// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad: headline {@code b()}, body {@code a()}, call to action {@code f()}, icon {@code c}. */
public final class k60 extends NativeAd {
    public final j60 c;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent media;

    public k60(String headline, String body, String callToAction, j60 icon, MediaContent media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.media = media;
    }

    public String b() {
        return headline;
    }

    public String a() {
        return body;
    }

    public String f() {
        return callToAction;
    }

    public MediaContent g() {
        return media;
    }

    /** Destroys the ad. */
    public void e() {
    }
}
