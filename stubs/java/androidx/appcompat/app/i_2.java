// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Holder whose B is the application Context.
package androidx.appcompat.app;

public final class i_2 {
    public Object B;
}
