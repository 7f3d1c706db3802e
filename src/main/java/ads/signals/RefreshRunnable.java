/*
 * Deferred call to the target's update, passing the stored refresh flag and false as its second
 * argument.
 */
package ads.signals;

public final class RefreshRunnable implements Runnable {
    public final AdRefresher target;
    public final boolean refresh;

    public RefreshRunnable(AdRefresher target, boolean refresh) {
        this.target = target;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        boolean refresh = this.refresh;
        target.update(refresh, false);
    }
}
