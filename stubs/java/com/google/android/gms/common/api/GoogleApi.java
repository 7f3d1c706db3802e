// Stand-in for Google Play services base (GoogleApi); not the real SDK.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi {
    protected final Context context;
    private final Api api;

    public GoogleApi(Activity activity, Activity lifecycleActivity, Api api, Api.ApiOptions options, Settings settings) {
        this.context = activity;
        this.api = api;
    }

    /** doRead / doWrite: runs the call against this API's client; its result completes the task. */
    public Task runTaskApiCall(int method, TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            // Runs at once on this thread, ignoring the method code; the SDK's doRead and doWrite
            // run it asynchronously.
            call.remoteCall.accept(api.buildClient(context), source);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.task;
    }

    /** GoogleApi.Settings. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
