package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * The app's own listener, kept under its shipped name (not billing API): the OnCompleteListener
 * given to the task of removeLocationUpdates by LiveLocationCallback and LocationUpdateCallback.
 * Nothing follows the removal.
 */
public final class NoOpCompleteListener implements k6.c_2 {
    @Override
    public final void a(k6.a0_2 task) {
    }
}
