// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// OnConsentInfoUpdateSuccessListener.
package s7;

public interface d_2 {
    void a();
}
