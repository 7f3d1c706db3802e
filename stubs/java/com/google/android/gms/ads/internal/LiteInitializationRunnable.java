// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** Runs the ads initialization on the lite executor. */
public final class LiteInitializationRunnable implements Runnable {
    private final MobileAdsSettingManager manager;

    public LiteInitializationRunnable(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.runInitialization();
    }
}
