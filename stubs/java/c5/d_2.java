// Stand-in for Google Play services base (GoogleApi); not the real SDK.
package c5;

import android.app.Activity;
import android.content.Context;

public class d_2 {
    protected final Context context;
    private final c5.a_2 api;

    public d_2(Activity activity, Activity lifecycleActivity, c5.a_2 api, c5.a_2.c_2 options, a_2 settings) {
        this.context = activity;
        this.api = api;
    }

    /** doRead / doWrite: runs the call against this API's client; its result completes the task. */
    public k6.a0_2 d(int method, d5.n_2 call) {
        k6.k_2 source = new k6.k_2();
        try {
            call.a.accept(api.a(context), source);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.a;
    }

    /** GoogleApi.Settings. */
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }
}
