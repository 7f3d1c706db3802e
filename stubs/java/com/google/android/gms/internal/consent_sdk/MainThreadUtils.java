// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Main-thread helpers: the main Handler and a check that the caller is on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
