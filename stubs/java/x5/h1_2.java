// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Failure listener of a retried consent-info update: ends the retry.
package x5;

public final class h1_2 implements s7.c_2 {
    private final i1_2 consentInformation;

    public h1_2(i1_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void a(s7.e_2 formError) {
        consentInformation.c(false);
    }
}
