package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * No-op override. The event is ignored.
 */
public final class MenuActivityVideoCallbacks extends z3.r_2.a_2 {
    @Override
    public final void a() {}
}
