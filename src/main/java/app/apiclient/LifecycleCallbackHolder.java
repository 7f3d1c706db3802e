/*
 * Keeps tagged LifecycleCallbacks and the lifecycle stage reached so far, and fans events out to
 * each callback. Saved state is one Bundle holding a sub-bundle per tag. A callback added after
 * creation gets the events it missed through a CallbackTask posted to the main looper.
 */
package app.apiclient;

import android.os.Bundle;
import android.os.Looper;

import collection.MapImpl;

import com.google.android.gms.internal.ads.ye3;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import os.LooperHandler;

public final class LifecycleCallbackHolder {
    public Bundle savedState;
    public final Map callbackMap = Collections.synchronizedMap(new MapImpl<>());
    // Lifecycle stage reached so far; callbacks added later replay the events up to it.
    public int state = 0;

    public final void addCallback(String str, LifecycleCallback lifecycleCallback) {
        // Tags must be unique: a repeated tag throws IllegalArgumentException and the existing
        // callback stays in place.
        if (this.callbackMap.containsKey(str)) {
            String sb =
                    ye3.a(
                            new StringBuilder(str.length() + 59),
                            "LifecycleCallback with tag ",
                            str,
                            " already added to this fragment.");
            throw new IllegalArgumentException(sb);
        }
        this.callbackMap.put(str, lifecycleCallback);
        // Replay is posted rather than run inline, so the callback sees the missed events only
        // after the current main-thread work finishes.
        if (this.state > 0) {
            new LooperHandler(Looper.getMainLooper())
                    .post(new CallbackTask(this, lifecycleCallback, str));
        }
    }

    public final void onCreate(Bundle bundle) {
        // Records stage 1 and the bundle, so callbacks added later replay onCreate with their own
        // saved sub-bundle.
        this.state = 1;
        this.savedState = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) this.callbackMap.entrySet()) {
            ((LifecycleCallback) entry.getValue())
                    .onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    public final void onSaveInstanceState(Bundle bundle) {
        // With a null bundle, nothing is saved and the callbacks are not asked.
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.callbackMap.entrySet()) {
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }
}
