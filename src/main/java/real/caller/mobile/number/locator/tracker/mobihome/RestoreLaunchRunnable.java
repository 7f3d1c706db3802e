/*
 * Restore outcome for UpgradePro when a premium flag is already set: restarts MainActivity in a
 * new task with the old back stack cleared, so the upgrade screen is gone.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;

public final class RestoreLaunchRunnable implements Runnable {
    public final RestoreClickListener listener;

    public RestoreLaunchRunnable(RestoreClickListener restoreClickListener) {
        this.listener = restoreClickListener;
    }

    public final void run() {
        Intent mainIntent = new Intent(this.listener.activity, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.listener.activity.startActivity(mainIntent);
    }
}
