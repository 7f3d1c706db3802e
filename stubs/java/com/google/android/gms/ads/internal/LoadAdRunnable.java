// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;
import com.google.android.gms.ads.AdLoader;

/** Loads an ad request with a loader (the task handed to an executor). */
public final class LoadAdRunnable implements Runnable {
    private final AdLoader loader;
    private final AdRequestData request;

    public LoadAdRunnable(int kind, AdLoader loader, AdRequestData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.loader.loadAd(AdRequestParcelFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }
    }
}
