// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/** Callback of a full-screen ad's events; empty, subclasses override what they need. */
public abstract class FullScreenContentCallback {
    /**
     * The id is ignored; the SDK's constructor takes none.
     */
    public FullScreenContentCallback(int id) {
    }

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent() {
    }
}
