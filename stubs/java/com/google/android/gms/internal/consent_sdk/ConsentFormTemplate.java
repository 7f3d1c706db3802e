// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form template.
package com.google.android.gms.internal.consent_sdk;

public final class ConsentFormTemplate {
}
