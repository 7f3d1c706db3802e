package b7;

import real.caller.mobile.number.locator.tracker.mobihome.ConsentCallback;

/** The app's consent-info-update failure listener: services start after a failure too. */
public final class a_2 implements s7.c_2 {
    private final ConsentCallback callback;

    public a_2(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(s7.e_2 formError) {
        callback.onConsentChecked();
    }
}
