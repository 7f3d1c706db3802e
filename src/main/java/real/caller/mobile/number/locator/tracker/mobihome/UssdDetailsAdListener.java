package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Ad listener of the native ad loader; a failed load is ignored, like the Empty* listeners.
 */
public final class UssdDetailsAdListener extends z3.d_2 {
    @Override
    public final void b(z3.i_2 loadError) {
    }

    @Override
    public final void d() {
    }
}
