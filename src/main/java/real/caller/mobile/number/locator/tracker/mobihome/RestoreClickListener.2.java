package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class RestoreClickListener implements View.OnClickListener {
   public final UpgradePro_SubInapp activity;

   public RestoreClickListener(UpgradePro_SubInapp activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      UpgradePro_SubInapp activity = this.activity;
      if (activity.billingClient != null) {
         if (activity.prefs.getBoolean("adfree", false) || activity.prefs.getBoolean("get_address", false) || activity.prefs.getBoolean("upgrade_pro", false) || activity.prefs.getBoolean("unlock_premium", false)) {
            activity.runOnUiThread(new OpenMainRunnable(this));
            return;
         }

         activity.runOnUiThread(new NoPurchasesToastRunnable(this));
      }
   }
}
