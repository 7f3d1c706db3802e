// Stand-in for the Install Referrer library (com.android.installreferrer:installreferrer), which no
// registry here serves. InstallReferrerStateListener: setup response code
// 0 OK, 1 SERVICE_UNAVAILABLE, 2 FEATURE_NOT_SUPPORTED, 3 DEVELOPER_ERROR, 4 PERMISSION_ERROR.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    /**
     * Lacks the library's onInstallReferrerServiceDisconnected callback.
     */
    void onInstallReferrerSetupFinished(int responseCode);
}
