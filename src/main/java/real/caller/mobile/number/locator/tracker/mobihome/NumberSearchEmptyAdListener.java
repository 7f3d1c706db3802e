package real.caller.mobile.number.locator.tracker.mobihome;

public final class NumberSearchEmptyAdListener extends z3.d_2 {
    @Override
    public final void b(z3.i_2 details) {
    }

    @Override
    public final void d() {
    }
}
