package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Passed as the privacy form's dismissed callback. Any form error is ignored.
 */
public final class FormLoadSuccessListener implements s7.b_2.a_2 {

    @Override
    public final void a(s7.e_2 formError) {

    }
}
