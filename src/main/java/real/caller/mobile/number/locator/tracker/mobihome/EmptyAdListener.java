package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * An ad listener whose two callbacks do nothing, for callers that need a listener but no reaction.
 */
public final class EmptyAdListener extends z3.d_2 {
    @Override
    public final void b(z3.i_2 adError) {
    }

    @Override
    public final void d() {
    }
}
