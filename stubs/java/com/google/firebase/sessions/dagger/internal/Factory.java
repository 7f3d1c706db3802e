// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Dagger-style Factory: get().
package com.google.firebase.sessions.dagger.internal;

/**
 * Unlike Dagger's Factory, this one is not generic and does not extend Provider.
 */
public interface Factory {
    Object get();
}
