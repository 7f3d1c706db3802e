// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Callback of an interstitial load; empty, subclasses override what they need. */
public abstract class InterstitialAdLoadCallback {
    /** The ad loaded; the argument is the {@link InterstitialAd}. */
    public void onAdLoaded(Object ad) {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
