// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Form-load success listener: shows the loaded form with the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

public final class ShowConsentFormOnLoadListener implements OnConsentFormLoadSuccessListener {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener dismissedListener;

    public ShowConsentFormOnLoadListener(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissedListener) {
        this.activity = activity;
        this.dismissedListener = dismissedListener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(activity, dismissedListener);
    }
}
