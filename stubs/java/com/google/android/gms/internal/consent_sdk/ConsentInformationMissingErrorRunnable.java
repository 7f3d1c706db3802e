// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Error runnable of the privacy-options form request; it holds no listener, so it does nothing.
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInformationMissingErrorRunnable implements Runnable {
    @Override
    public void run() {
    }
}
