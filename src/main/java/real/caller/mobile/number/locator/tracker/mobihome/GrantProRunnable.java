/*
 * Marks the pro upgrade as owned by setting the premium preference flags, then starts a 100 ms
 * chain through ReturnDelayRunnable and LaunchMainRunnable that reopens MainActivity in a fresh
 * task.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.Handler;

public final class GrantProRunnable implements Runnable {
    public final UpgradePro activity;

    public GrantProRunnable(UpgradePro upgradePro) {
        this.activity = upgradePro;
    }

    public final void run() {
        this.activity.prefs.edit().putBoolean(this.activity.proProductId, true).commit();
        PrefUtils.putBooleanPref(this.activity.prefs, "adfree", true);
        PrefUtils.putBooleanPref(this.activity.prefs, "get_address", true);
        PrefUtils.putBooleanPref(this.activity.prefs, "unlock_premium", true);
        this.activity.prefs.edit().putBoolean("unlock_premium_offer", true).commit();

        // The Handler binds to the calling thread's looper; UpgradePro posts this runnable with
        // runOnUiThread, so the delay runs on the main thread after the flags are committed.
        new Handler().postDelayed(new ReturnDelayRunnable(this), 100);
    }
}
