package real.caller.mobile.number.locator.tracker.mobihome;

public final class NumberSearchMenuVideoCallbacks extends z3.r_2.a_2 {
    @Override
    public final void a() {
    }
}
