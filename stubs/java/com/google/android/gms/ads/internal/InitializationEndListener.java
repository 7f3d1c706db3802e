// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** The listener handed to the settings manager for the end of the initialization. */
public final class InitializationEndListener {
    public InitializationEndListener(int kind, MobileAdsSettingManager manager) {
    }
}
