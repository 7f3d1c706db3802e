// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// AnalyticsEventReceiver: g = onEvent(name, params).
package g8;

import android.os.Bundle;

public interface b_2 {
    void g(String name, Bundle params);
}
