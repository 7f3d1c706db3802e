/*
 * RestoreClickListener posts this on the UI thread when UpgradePro finds no premium flag set; it
 * only shows a short toast.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.Toast;

public final class NoRestoreRunnable implements Runnable {
    public final RestoreClickListener listener;

    public NoRestoreRunnable(RestoreClickListener restoreClickListener) {
        this.listener = restoreClickListener;
    }

    public final void run() {
        Toast.makeText(this.listener.activity, "No purchases to restore.", Toast.LENGTH_SHORT).show();
    }
}
