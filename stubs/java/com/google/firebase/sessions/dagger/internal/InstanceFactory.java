// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Holder whose instance is the application Context.
package com.google.firebase.sessions.dagger.internal;

public final class InstanceFactory {
    /**
     * Unlike Dagger's InstanceFactory, this stub does not implement Factory, has no create() and
     * makes no null check.
     */
    public Object instance;
}
