// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner ad view. No ad is ever served here, so it stays empty. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner: the request gets no fill, and no ad listener is set, so nothing follows. */
    public void loadAd(AdRequest request) {
    }
}
