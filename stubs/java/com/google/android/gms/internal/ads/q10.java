// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The interstitial ad. None is ever made here: every interstitial load fails with no fill. */
public final class q10 extends m4.a_2 {
    private androidx.activity.result.b_2 callback;

    @Override
    public void c(androidx.activity.result.b_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; with no ad content to show, the callback hears that it failed to show. */
    public void e(Activity activity) {
        androidx.activity.result.b_2 cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(cb::v);
        }
    }
}
