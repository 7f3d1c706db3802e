// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form manager: its executor runs on the main thread; the form template and the loaded
// privacy-options form are both there from the start.
package com.google.android.gms.internal.consent_sdk;


import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.ump.ConsentForm;

public final class ConsentFormManager {
    public final ComponentProvider formBuilderProvider = new ComponentProvider(ConsentFormComponentBuilder::new);
    public final Executor executor = MainThreadUtils.mainHandler::post;
    public final AtomicReference<Object> formTemplate = new AtomicReference<>(new ConsentFormTemplate());
    public final AtomicReference<Object> privacyOptionsForm = new AtomicReference<>(new ConsentForm());
}
