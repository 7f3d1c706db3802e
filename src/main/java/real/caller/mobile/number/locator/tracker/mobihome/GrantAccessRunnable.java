/*
 * Sets every premium flag in the activity's shared preferences to true, then after 100 ms hands
 * off to RestartMainRunnable, which hops to the UI thread so StartMainActivityRunnable can reopen
 * MainActivity as a fresh task. onPurchasesUpdated runs it on ITEM_ALREADY_OWNED.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.Handler;

public final class GrantAccessRunnable implements Runnable {
   public final UpgradePro_SubInapp activity;

   public GrantAccessRunnable(UpgradePro_SubInapp activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      UpgradePro_SubInapp activity = this.activity;
      activity.prefs.edit().putBoolean(activity.upgradeProKey, true).commit();
      PrefUtils.putBooleanPref(activity.prefs, "adfree", true);
      PrefUtils.putBooleanPref(activity.prefs, "get_address", true);
      PrefUtils.putBooleanPref(activity.prefs, "unlock_premium", true);
      activity.prefs.edit().putBoolean("unlock_premium_offer", true).commit();
      (new Handler()).postDelayed(new RestartMainRunnable(this), 100L);
   }
}
