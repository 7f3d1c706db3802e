// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The interstitial ad. None is ever made here: every interstitial load fails with no fill. */
public final class InterstitialAdImpl extends InterstitialAd {
    private FullScreenContentCallback callback;

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; with no ad content to show, the callback hears that it failed to show. */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(cb::onAdFailedToShowFullScreenContent);
        }
    }
}
