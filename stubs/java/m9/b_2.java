// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Dagger-style Provider: get().
package m9;

public interface b_2 {
    Object get();
}
