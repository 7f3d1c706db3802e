/*
 * Middle step of the grant chain: after GrantProRunnable's 100 ms delay, moves onto the UI thread
 * and runs LaunchMainRunnable.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class ReturnDelayRunnable implements Runnable {
    public final GrantProRunnable grant;

    public ReturnDelayRunnable(GrantProRunnable grantProRunnable) {
        this.grant = grantProRunnable;
    }

    public final void run() {
        this.grant.activity.runOnUiThread(new LaunchMainRunnable(this));
    }
}
