// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// FormError factory: a() = the FormError.
package x5;

public final class g1_2 {
    private final int code;
    private final String message;

    public g1_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public s7.e_2 a() {
        return new s7.e_2(code, message);
    }
}
