/*
 * Runnable whose run method does nothing when invoked.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {}
}
