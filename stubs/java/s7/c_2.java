// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// OnConsentInfoUpdateFailureListener.
package s7;

public interface c_2 {
    void a(e_2 formError);
}
