// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Loads an ad request with a loader (the task handed to an executor). */
public final class fa0 implements Runnable {
    private final z3.e_2 loader;
    private final h4.j2_2 request;

    public fa0(int kind, z3.e_2 loader, h4.j2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.b.e0(h4.t3_2.a(loader.a, request));
        } catch (RemoteException e) {
            l4.m_2.d("Failed to load ad.", e);
        }
    }
}
