/*
 * Adapter whose behaviour depends on target, an object of the type the called interface method
 * expects, and on kind, which selects a branch only in e_4. Most methods cast target and forward
 * to it. The timing callbacks first turn a start time into elapsed milliseconds. c resumes a
 * continuation from a finished task, pairing with MultiTypeHelper.awaitTask. parseSettings picks a
 * settings transform by version, postResponse posts a delivery on a handler, and mapMediaType maps
 * a JSON media_type. Calling a method whose cast does not match target throws ClassCastException.
 */
package app.compat;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.u0_2;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.h32;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.ld3;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.pe3;
import com.google.android.gms.internal.ads.q22;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.xc;

import h6.t7_2;
import h6.w1_2;

import java.lang.reflect.Method;
import java.util.Map;

import k6.e_2;
import k6.j_2;

import m2.d_2;

import org.json.JSONException;
import org.json.JSONObject;

import q8.f_2;
import q8.h_2;

import sa.i_2;

import x9.g;

public final class ViewHelper implements e_2, h32, tv0, o01, w1_2, d_2 {
    public final Object target;
    public final int kind;

    public ViewHelper(Handler handler) {
        this.kind = 1;
        // postResponse relies on target being this wc, which is built around the given handler.
        this.target = new wc(this, handler);
    }

    public ViewHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static Class ghostViewClass;
    /**
     * The flag records that the lookup was attempted, so after a failure ghostViewClass stays null
     * and the lookup is not retried.
     */
    public static boolean ghostViewLoaded;
    public static Method ghostAddMethod;
    public static boolean ghostAddLoaded;
    public static Method ghostRemoveMethod;
    public static boolean ghostRemoveLoaded;

    public static void loadGhostViewClass() {
        if (!ghostViewLoaded) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                // A missing class is logged at info level and treated as absent rather than
                // thrown.
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }

            // Set even on failure, so the lookup runs at most once per flag reset.
            ghostViewLoaded = true;
        }
    }

    @Override
    public void setVisibility(int i) {
        ((View) this.target).setVisibility(i);
    }

    @Override
    public void a(int code, long startMillis, String message) {
        // Wall-clock elapsed time; for example, start 1000 and now 1250 gives 250.
        long elapsed = System.currentTimeMillis() - startMillis;
        ((q22) this.target).e(code, elapsed, null, null, message);
    }

    @Override
    public void b(int code, long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        ((q22) this.target).b(code, elapsed);
    }

    @Override
    public void c(j_2 task) {
        // Exception first, then cancellation through j(), then the value from i(), in the same
        // order as awaitTask.
        Exception taskException = task.h();
        i_2 cancellableContinuation = (i_2) this.target;
        if (taskException != null) {
            // The exception passes through g.a before the continuation is resumed with it.
            cancellableContinuation.e(g.a(taskException));
        } else if (task.j()) {
            // Cancellation goes to m(null) instead of resuming with a value.
            cancellableContinuation.m(null);
        } else {
            cancellableContinuation.e(task.i());
        }
    }

    @Override
    public void d(String name, int responseCode, Throwable error, byte[] body, Map headers) {
        ((t7_2) this.target).A(name, responseCode, error, body, headers);
    }

    @Override
    public void e_4(Object obj) {
        // Kind 4 passes target, as a zze, to jt0.q. Every other kind casts target to pe3 and obj
        // to nl, then calls g().
        switch (this.kind) {
            case 4:
                ((jt0) obj).q((zze) this.target);
                break;
            default:
                int unusedValue = ld3.A0;
                boolean unusedFlag = ((pe3) this.target).l;
                ((nl) obj).g();
                break;
        }
    }

    @Override
    public void f(ViewGroup sceneRoot, View view) {
    }

    public q8.b_2 parseSettings(JSONObject json) throws JSONException {
        // A missing settings_version key throws JSONException here.
        int settingsVersion = json.getInt("settings_version");

        f_2 factory;
        // Only version 3 uses h_2. Any other version, for example 2, logs an error and falls back
        // to q8.a_2.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            factory = new q8.a_2();
        } else {
            factory = new h_2();
        }

        // target must be a u0_2 for this cast to succeed.
        return factory.a((u0_2) this.target, json);
    }

    public void postResponse(fd request, ld response, sc runnable) {
        // Setting J under request.F's lock orders it with other code that locks the same object.
        synchronized (request.F) {
            request.J = true;
        }
        request.a("post-response");
        xc delivery = new xc(request, response, runnable, 0);
        ((wc) this.target).B.post(delivery);

    }

    public int mapMediaType() {
        // A missing key defaults to -1, which falls through to 3.
        int optInt = ((JSONObject) this.target).optInt("media_type", -1);

        // Maps media_type 0 to 2 and 1 to 1; any other value, such as 5 or -1, maps to 3.
        if (optInt != 0) {
            if (optInt == 1) {
                return 1;
            }

            return 3;
        }

        return 2;
    }
}
