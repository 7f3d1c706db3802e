// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-info updater: its executor runs requests on the main thread.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class ConsentInfoUpdater {
    public final Executor executor = MainThreadUtils.mainHandler::post;
}
