// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// OnConsentFormLoadFailureListener.
package s7;

public interface f_2 {
    void b(e_2 formError);
}
