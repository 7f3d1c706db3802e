package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Both overrides are empty, so these ad events are ignored.
 */
public final class MenuActivityEmptyAdListener extends z3.d_2
{
    @Override
    public final void b(z3.i_2 adError)
    {}

    @Override
    public final void d()
    {}
}
