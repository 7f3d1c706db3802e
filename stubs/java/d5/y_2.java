// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Success listener of a retried consent-info update: ends the retry.
package d5;

public final class y_2 implements s7.d_2 {
    private final x5.i1_2 consentInformation;

    public y_2(x5.i1_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void a() {
        consentInformation.c(false);
    }
}
