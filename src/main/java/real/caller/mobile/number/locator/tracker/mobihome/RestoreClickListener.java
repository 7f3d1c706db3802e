/*
 * Handles the restore tap on either upgrade screen by reading only the premium flags already
 * stored in preferences, with no billing query. If adfree, get_address, upgrade_pro or
 * unlock_premium is true, it posts a runnable that opens the main flow; otherwise it posts one
 * that shows a no-purchases toast, always through the owning activity's runOnUiThread.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class RestoreClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public RestoreClickListener(UpgradePro upgradePro) {
        this.activity = upgradePro;
    }

    public RestoreClickListener(UpgradePro_SubInapp activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Dispatch is by runtime type: anything that is not UpgradePro_SubInapp is cast to
        // UpgradePro, and the two constructors accept only those two activities.
        if (this.activity instanceof UpgradePro_SubInapp) {
            UpgradePro_SubInapp activity = (UpgradePro_SubInapp) this.activity;
            // A null billingClient makes the tap do nothing, not even a toast.
            if (activity.billingClient != null) {
                if (activity.prefs.getBoolean("adfree", false) || activity.prefs.getBoolean("get_address", false) || activity.prefs.getBoolean("upgrade_pro", false) || activity.prefs.getBoolean("unlock_premium", false)) {
                    activity.runOnUiThread(new OpenMainRunnable(this));
                    return;
                }

                activity.runOnUiThread(new NoPurchasesToastRunnable(this));
            }
            return;
        }
        UpgradePro activity = (UpgradePro) this.activity;
        if (activity.billingClient != null) {
            if (!activity.prefs.getBoolean("adfree", false) && !activity.prefs.getBoolean("get_address", false) && !activity.prefs.getBoolean("upgrade_pro", false) && !activity.prefs.getBoolean("unlock_premium", false)) {
                activity.runOnUiThread(new NoRestoreRunnable(this));
            } else {
                activity.runOnUiThread(new RestoreLaunchRunnable(this));
            }
        }
    }
}
