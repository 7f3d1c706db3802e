// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/** The video controller of an ad; {@code delegate} is set only for an ad with video content. */
public final class VideoController {
    public final Object lock = new Object();
    public Object delegate;
    private VideoLifecycleCallbacks callbacks;

    /** Sets the video lifecycle callbacks. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoCallbacks) {
        synchronized (lock) {
            // Only stored here; the SDK calls these callbacks on video events.
            this.callbacks = videoCallbacks;
        }
    }

    /** Video lifecycle callbacks; empty, subclasses override what they need. */
    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
