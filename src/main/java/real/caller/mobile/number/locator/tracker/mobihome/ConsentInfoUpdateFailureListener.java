package real.caller.mobile.number.locator.tracker.mobihome;


/**
 * The app's own consent-info-update failure listener: a failed
 * update still goes on to the consent callback, which starts the services.
 */
public final class ConsentInfoUpdateFailureListener implements s7.c_2 {
    public final ConsentCallback callback;

    public ConsentInfoUpdateFailureListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(s7.e_2 formError) {
        callback.onConsentChecked();
    }
}
