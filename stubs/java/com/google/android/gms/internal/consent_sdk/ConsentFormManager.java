// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form manager: a = form builder provider (a_6() = get), b = its executor (main thread),
// c = the form template, d = the loaded privacy-options form. Both are there from the start.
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
