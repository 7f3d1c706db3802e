/*
 * Passes a failed consent-info update straight to ConsentCallback.onConsentChecked and drops the
 * FormError, so the caller carries on as if the check had finished.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;


/**
 * The app's own consent-info-update failure listener: a failed
 * update still goes on to the consent callback, which starts the services.
 */
public final class ConsentInfoUpdateFailureListener implements OnConsentInfoUpdateFailureListener {
    public final ConsentCallback callback;

    public ConsentInfoUpdateFailureListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // onConsentChecked takes no arguments, so the callback cannot tell a failure from a normal
        // completion.
        callback.onConsentChecked();
    }
}
