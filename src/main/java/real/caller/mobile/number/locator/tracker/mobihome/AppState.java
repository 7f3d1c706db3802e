/*
 * Holds a single static field for the whole process; mode is 0 until something assigns it.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Process-wide state that NumberLocatorApi's number lookup reads before building its token.
 */
public final class AppState {
    public static int mode;

    private AppState() {
    }
}
