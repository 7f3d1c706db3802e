// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Firebase Sessions component built from a Context and the settings.
package k9;

import android.content.Context;

public final class j0_2 {
    public final Context appContext;
    public final f1_2 b;

    public j0_2(Context context, f1_2 settings) {
        appContext = context;
        b = settings;
    }
}
