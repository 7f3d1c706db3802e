// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/** The media of a native ad, with its video controller. */
public interface MediaContent {
    VideoController getVideoController();
}
