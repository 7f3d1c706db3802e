// Stand-in for the Install Referrer library's logger (com.android.installreferrer:installreferrer),
// which no registry here serves: verbose and warning logs, both to android.util.Log.
package com.android.installreferrer.commons;

import android.util.Log;

public final class InstallReferrerCommons {
    private static final String TAG = "InstallReferrerClient";

    public static void logVerbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void logWarn(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }
}
