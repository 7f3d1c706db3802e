/*
 * Runs when GrantAccessRunnable's 100 ms delay ends and only moves to the UI thread, where
 * StartMainActivityRunnable relaunches MainActivity.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class RestartMainRunnable implements Runnable {
   public final GrantAccessRunnable parent;

   public RestartMainRunnable(GrantAccessRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      this.parent.activity.runOnUiThread(new StartMainActivityRunnable(this));
   }
}
