// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** Runs the ads initialization on the background executor. */
public final class BackgroundInitializationRunnable implements Runnable {
    private final MobileAdsSettingManager manager;

    public BackgroundInitializationRunnable(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.runInitialization();
    }
}
