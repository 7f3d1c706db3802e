// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form component builder: c(template) sets the template, d() builds; B = loader provider.
package com.google.android.gms.internal.ads;

public final class t50 {
    public final Object B = new ga_2(x5.m_2::new);
    private x5.t_2 template;

    public void c(x5.t_2 formTemplate) {
        template = formTemplate;
    }

    public t50 d() {
        return this;
    }
}
