// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form component builder, with the form loader's provider.
package com.google.android.gms.internal.consent_sdk;

public final class ConsentFormComponentBuilder {
    public final Object formLoaderProvider = new ComponentProvider(ConsentFormLoader::new);
    private ConsentFormTemplate template;

    public void setFormTemplate(ConsentFormTemplate formTemplate) {
        template = formTemplate;
    }

    public ConsentFormComponentBuilder build() {
        return this;
    }
}
