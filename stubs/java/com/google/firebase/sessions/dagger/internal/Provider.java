// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Dagger-style Provider: get().
package com.google.firebase.sessions.dagger.internal;

/**
 * Not generic, unlike Dagger's Provider.
 */
public interface Provider {
    Object get();
}
