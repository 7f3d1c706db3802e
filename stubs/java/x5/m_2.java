// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form loader: b(onLoaded, onFailed) always loads a form.
package x5;

public final class m_2 {
    public void b(s7.g_2 successListener, s7.f_2 failureListener) {
        successListener.a(new s7.b_2());
    }
}
