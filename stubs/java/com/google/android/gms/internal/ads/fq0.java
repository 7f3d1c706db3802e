// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Breadcrumb analytics event receiver: the event goes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.util.Log;

public final class fq0 implements g8.b_2 {
    @Override
    public void g(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Analytics event: " + name + " " + params);
    }
}
