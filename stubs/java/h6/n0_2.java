// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// ConsentRequestParameters.
package h6;

public final class n0_2 {
    public final int a;

    public n0_2(int tag) {
        a = tag;
    }
}
