// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An interstitial ad. */
public abstract class InterstitialAd {
    /**
     * Loads an interstitial for the ad unit. No ad is ever served here, so the callback's
     * load-failed method gets a no-fill error, on the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    /** Sets the callback of the full-screen events. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
