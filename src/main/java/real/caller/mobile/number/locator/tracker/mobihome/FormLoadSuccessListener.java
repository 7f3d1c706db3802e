/*
 * No-op dismissal callback for the consent SDK's privacy options form; any FormError passed on
 * dismissal is ignored.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormLoadSuccessListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(FormError formError) {

    }
}
