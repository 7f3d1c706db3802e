// Stand-in for Google Play services base (GoogleApiAvailability); not the real SDK.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** isGooglePlayServicesAvailable: this stand-in always reports 0 (SUCCESS). */
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        // Always returns a dialog here, even for a code that is not user-resolvable, where the SDK
        // returns null.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
