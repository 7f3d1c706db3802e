/*
 * When a dialog is cancelled, shows a short "Missing Google Play services" toast on the
 * LiveLocationUS screen.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.DialogInterface;
import android.widget.Toast;

public final class PlayServicesCancelListener implements DialogInterface.OnCancelListener {
    public final LiveLocationUS activity;

    public PlayServicesCancelListener(LiveLocationUS activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The toast is posted through runOnUiThread, so it appears on the main thread whichever
        // thread calls onCancel.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "Missing Google Play services", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
