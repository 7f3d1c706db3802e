// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// ConsentInformation: canRequestAds() is always true; getPrivacyOptionsRequirementStatus() is 0
// unless a test calls setPrivacyOptionsRequirementStatus (2 not required, 3 required).
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.ConsentFormManager;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdater;

public final class ConsentInformation {
    private static volatile int privacyOptionsRequirementStatus;

    /** Test hook: the status getPrivacyOptionsRequirementStatus() reports from now on. */
    public static void setPrivacyOptionsRequirementStatus(int status) {
        privacyOptionsRequirementStatus = status;
    }

    public final ConsentInfoUpdater consentInfoUpdater;
    public final ConsentFormManager consentFormManager;
    public final Object consentInfoUpdateLock = new Object();
    public final Object retryRequestLock = new Object();
    public boolean consentInfoUpdateCalled;
    public boolean retryRequestInProgress;
    public ConsentRequestParameters requestParameters;

    public ConsentInformation(ConsentInfoUpdater updater, ConsentFormManager formManager) {
        consentInfoUpdater = updater;
        consentFormManager = formManager;
    }

    /**
     * UMP answers true only when the consent status is obtained or not required; here ads may be
     * requested even before any consent-info update.
     */
    public boolean canRequestAds() {
        return true;
    }

    public int getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    public void setRetryRequestInProgress(boolean retryInProgress) {
        synchronized (retryRequestLock) {
            retryRequestInProgress = retryInProgress;
        }
    }

    public boolean hasConsentInfoUpdateBeenCalled() {
        synchronized (consentInfoUpdateLock) {
            return consentInfoUpdateCalled;
        }
    }

    public boolean isRetryRequestInProgress() {
        synchronized (retryRequestLock) {
            return retryRequestInProgress;
        }
    }
}
