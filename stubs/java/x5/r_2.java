// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Form-load success listener: shows the loaded form with the dismissed listener.
package x5;

import android.app.Activity;

public final class r_2 implements s7.g_2 {
    private final Activity activity;
    private final s7.b_2.a_2 dismissedListener;

    public r_2(Activity activity, s7.b_2.a_2 dismissedListener) {
        this.activity = activity;
        this.dismissedListener = dismissedListener;
    }

    @Override
    public void a(s7.b_2 consentForm) {
        consentForm.a(activity, dismissedListener);
    }
}
