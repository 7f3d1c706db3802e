// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// OnConsentFormLoadSuccessListener.
package s7;

public interface g_2 {
    void a(b_2 consentForm);
}
