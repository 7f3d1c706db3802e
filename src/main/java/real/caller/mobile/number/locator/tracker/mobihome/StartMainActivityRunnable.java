/*
 * Last step of the chain started by GrantAccessRunnable: reaches the paywall activity through
 * RestartMainRunnable's parent and starts MainActivity in a cleared new task. A failure to start
 * it is only printed, and the paywall stays open.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;

public final class StartMainActivityRunnable implements Runnable {
   public final RestartMainRunnable parent;

   public StartMainActivityRunnable(RestartMainRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      RestartMainRunnable restart = this.parent;

      try {
         Intent intent = new Intent(restart.parent.activity, MainActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         restart.parent.activity.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
