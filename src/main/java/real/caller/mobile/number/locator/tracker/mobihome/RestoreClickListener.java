package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class RestoreClickListener implements View.OnClickListener {
    public final UpgradePro activity;

    public RestoreClickListener(UpgradePro upgradePro) {
        this.activity = upgradePro;
    }

    public final void onClick(View v) {
        if (this.activity.billingClient != null) {
            if (!this.activity.prefs.getBoolean("adfree", false) && !this.activity.prefs.getBoolean("get_address", false) && !this.activity.prefs.getBoolean("upgrade_pro", false) && !this.activity.prefs.getBoolean("unlock_premium", false)) {
                this.activity.runOnUiThread(new NoRestoreRunnable(this));
            } else {
                this.activity.runOnUiThread(new RestoreLaunchRunnable(this));
            }
        }
    }
}
