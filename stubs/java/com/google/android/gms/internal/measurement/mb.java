// Stand-in for the Install Referrer library's logger (com.android.installreferrer:installreferrer),
// which no registry here serves: c = verbose, d = warning, both to android.util.Log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class mb {
    private static final String TAG = "InstallReferrerClient";

    public static void c(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void d(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }
}
