/*
 * Starts MainActivity from the RestoreClickListener's activity with NEW_TASK and CLEAR_TASK set,
 * so the current back stack, paywall included, is dropped and MainActivity becomes the only
 * activity of a new task.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;

public final class OpenMainRunnable implements Runnable {
   public final RestoreClickListener parent;

   public OpenMainRunnable(RestoreClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      RestoreClickListener listener = this.parent;
      Intent intent = new Intent(listener.activity, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      listener.activity.startActivity(intent);
   }
}
