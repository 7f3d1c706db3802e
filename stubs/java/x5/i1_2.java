// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// ConsentInformation: a() = canRequestAds (always true), b() = privacy options requirement status
// (0 unless a test calls setPrivacyOptionsRequirementStatus; 2 not required, 3 required),
// c(flag) = set retry in progress, d() = consentInfoUpdateHasBeenCalled, e() = retry in progress.
// b = the info updater, c = the form manager, d/e = locks, f/g = flags, h = request parameters.
package x5;

public final class i1_2 {
    private static volatile int privacyOptionsRequirementStatus;

    /** Test hook: the status b() reports from now on. */
    public static void setPrivacyOptionsRequirementStatus(int status) {
        privacyOptionsRequirementStatus = status;
    }

    public final o1_2 b;
    public final s_2 c;
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public h6.n0_2 h;

    i1_2(o1_2 updater, s_2 formManager) {
        b = updater;
        c = formManager;
    }

    public boolean a() {
        return true;
    }

    public int b() {
        return privacyOptionsRequirementStatus;
    }

    public void c(boolean retryInProgress) {
        synchronized (e) {
            g = retryInProgress;
        }
    }

    public boolean d() {
        synchronized (d) {
            return f;
        }
    }

    public boolean e() {
        synchronized (e) {
            return g;
        }
    }
}
