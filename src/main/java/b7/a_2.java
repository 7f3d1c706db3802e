package b7;

import real.caller.mobile.number.locator.tracker.mobihome.ConsentCallback;

/**
 * The app's own consent-info-update failure listener (kept under the name the code uses): a failed
 * update still goes on to the consent callback, which starts the services.
 */
public final class a_2 implements s7.c_2 {
    public final ConsentCallback callback;

    public a_2(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(s7.e_2 formError) {
        callback.onConsentChecked();
    }
}
