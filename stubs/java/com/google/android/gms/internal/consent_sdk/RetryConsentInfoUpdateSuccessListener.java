// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Success listener of a retried consent-info update: ends the retry.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

public final class RetryConsentInfoUpdateSuccessListener implements OnConsentInfoUpdateSuccessListener {
    private final ConsentInformation consentInformation;

    public RetryConsentInfoUpdateSuccessListener(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        consentInformation.setRetryRequestInProgress(false);
    }
}
