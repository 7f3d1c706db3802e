// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/** Listener of an ad's events; every method is empty, subclasses override what they need. */
public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The other ad event (never raised here: no ad ever loads). */
    public void d() {
    }
}
