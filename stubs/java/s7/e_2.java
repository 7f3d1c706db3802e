// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// FormError.
package s7;

public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int errorCode, String message) {
        a = errorCode;
        b = message;
    }
}
