// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import java.util.concurrent.Executor;

/** The SDK's executors: the background one and the lite one. */
public final class AdsExecutors {
    public static final Executor BACKGROUND = r -> start(r, "AdsBackground");
    public static final Executor LITE = r -> start(r, "AdsLite");

    private static void start(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
