// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Failure listener of a retried consent-info update: ends the retry.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;

public final class RetryConsentInfoUpdateFailureListener implements OnConsentInfoUpdateFailureListener {
    private final ConsentInformation consentInformation;

    public RetryConsentInfoUpdateFailureListener(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        consentInformation.setRetryRequestInProgress(false);
    }
}
