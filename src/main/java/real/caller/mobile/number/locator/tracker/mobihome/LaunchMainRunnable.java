/*
 * Last step of the grant chain: starts MainActivity from the UpgradePro reached through
 * ReturnDelayRunnable and its GrantProRunnable.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;

public final class LaunchMainRunnable implements Runnable {
    public final ReturnDelayRunnable returnDelay;

    public LaunchMainRunnable(ReturnDelayRunnable returnDelayRunnable) {
        this.returnDelay = returnDelayRunnable;
    }

    public final void run() {
        try {
            Intent mainIntent = new Intent(this.returnDelay.grant.activity, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from MainActivity
            // cannot return to the upgrade screen.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.returnDelay.grant.activity.startActivity(mainIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
