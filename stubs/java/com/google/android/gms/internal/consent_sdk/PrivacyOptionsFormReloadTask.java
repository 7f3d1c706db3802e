// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Runnable that reloads the privacy-options form of a form manager (kind 5).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class PrivacyOptionsFormReloadTask implements Runnable {
    private final int kind;
    private final ConsentFormManager formManager;

    public PrivacyOptionsFormReloadTask(int kind, ConsentFormManager formManager) {
        this.kind = kind;
        this.formManager = formManager;
    }

    @Override
    public void run() {
        formManager.privacyOptionsForm.set(new ConsentForm());
    }
}
