/*
 * Shows a short toast saying there is nothing to restore, using the activity held by the parent
 * RestoreClickListener as the context.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.Toast;

public final class NoPurchasesToastRunnable implements Runnable {
   public final RestoreClickListener parent;

   public NoPurchasesToastRunnable(RestoreClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      Toast.makeText(this.parent.activity, "No purchases to restore.", Toast.LENGTH_SHORT).show();
   }
}
