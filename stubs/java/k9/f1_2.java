// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Firebase Sessions settings component.
package k9;

public final class f1_2 {
}
