// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// The UMP component (one instance): it holds the ConsentInformation and the form manager.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import com.google.android.ump.ConsentInformation;

public final class ConsentSdkComponent {
    private static ConsentSdkComponent instance;
    private final ConsentFormManager formManager = new ConsentFormManager();
    private final ConsentInformation consentInformation = new ConsentInformation(new ConsentInfoUpdater(), formManager);

    public static synchronized ConsentSdkComponent getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentSdkComponent();
        }
        return instance;
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    public ConsentFormManager getConsentFormManager() {
        return formManager;
    }
}
