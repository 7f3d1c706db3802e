// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// ConsentForm: a = show; this form is dismissed at once with no error.
// a_2 = OnConsentFormDismissedListener.
package s7;

import android.app.Activity;

public class b_2 {
    public void a(Activity activity, a_2 dismissedListener) {
        dismissedListener.a(null);
    }

    public interface a_2 {
        void a(e_2 formError);
    }
}
