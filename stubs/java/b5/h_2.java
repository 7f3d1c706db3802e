// Stand-in for Google Play services base (GoogleApiAvailability); not the real SDK.
package b5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class h_2 {
    public static final h_2 e = new h_2();

    /** isGooglePlayServicesAvailable: this stand-in always reports 0 (SUCCESS). */
    public int c(Context context, int minApkVersion) {
        return 0;
    }

    /** isUserResolvableError. */
    public boolean e(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** getErrorDialog. */
    public Dialog d(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
