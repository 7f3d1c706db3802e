// Stand-in for Firebase Crashlytics/Sessions internals (com.google.firebase:firebase-crashlytics, firebase-sessions), which no registry here serves.
// Breadcrumb analytics event receiver: the event goes to android.util.Log.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;
import android.util.Log;

public final class BreadcrumbAnalyticsEventReceiver implements AnalyticsEventReceiver {
    @Override
    public void onEvent(String name, Bundle params) {
        // No breadcrumb is recorded, unlike the Crashlytics class, which passes the event to a
        // breadcrumb handler.
        Log.d("FirebaseCrashlytics", "Analytics event: " + name + " " + params);
    }
}
