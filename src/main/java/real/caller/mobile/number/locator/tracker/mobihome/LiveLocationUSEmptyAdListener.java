package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Ad callback that ignores a load error and the other event; use it where no reaction is wanted.
 */
public final class LiveLocationUSEmptyAdListener extends z3.d_2 {
    @Override
    public final void b(z3.i_2 loadError) {
    }

    @Override
    public final void d() {
    }
}
