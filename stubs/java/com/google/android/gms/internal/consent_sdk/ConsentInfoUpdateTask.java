// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// A consent-info update request: it succeeds at once (consent not required) and calls the success
// listener on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

public final class ConsentInfoUpdateTask implements Runnable {
    private final OnConsentInfoUpdateSuccessListener successListener;

    public ConsentInfoUpdateTask(ConsentInfoUpdater updater, Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        MainThreadUtils.mainHandler.post(successListener::onConsentInfoUpdateSuccess);
    }
}
