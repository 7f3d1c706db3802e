/*
 * Runnable that carries a deferred action in three untyped slots, whose meaning depends on taskId,
 * so callers can post the work to a handler. One path replays missed lifecycle events to a
 * callback registered late on a LifecycleCallbackHolder. Another forwards a string and a map to a
 * web view holder's listener. The rest post work to an executor holder's handler and may signal
 * completion.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.internal.ads.r10;

import java.util.HashMap;

import service.BrokerResult;
import service.ExecutorHolder;
import tasks.TaskSource;
import webview.WebViewHolder;

public final class CallbackTask implements Runnable {
    /**
     * target, argument and extra are cast inside run() according to taskId, so passing other types
     * raises ClassCastException there rather than here.
     */
    public final Object extra;
    public final Object target;
    public final int taskId;
    public final Object argument;

    public CallbackTask(Object target, Object argument, Object extra, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    // taskId selects which of the three deferred actions run() performs.
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Replays the lifecycle events a late-added callback has missed.
                LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
                LifecycleCallbackHolder lifecycleCallbackHolder =
                        (LifecycleCallbackHolder) extra;
                // Events replay in lifecycle order, each gated on the stage reached. For example,
                // stage 3 gives onCreate, onStart and onResume but no onStop, while stage 4 or 5
                // also reaches onStop.
                if (lifecycleCallbackHolder.state > 0) {
                    Bundle bundle = lifecycleCallbackHolder.savedState;
                    // The callback receives only the sub-bundle saved under its own tag, or null
                    // when no state was saved.
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) argument) : null);
                }
                if (lifecycleCallbackHolder.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (lifecycleCallbackHolder.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (lifecycleCallbackHolder.state >= 4) {
                    lifecycleCallback.onStop();
                    return;
                }
                return;
            case 1:
                r10 listener = ((WebViewHolder) target).listener;
                if (listener != null) {
                    listener.y((String) argument, (HashMap) extra);
                    return;
                }
                return;
            default:
                ExecutorHolder executorHolder = (ExecutorHolder) target;
                TaskSource taskSource = (TaskSource) argument;
                BrokerResult brokerResult = (BrokerResult) extra;
                final com.android.billingclient.api.e0_2 e0 = new com.android.billingclient.api.e0_2(5, taskSource);
                executorHolder.handler.post(e0);
                // Completion is signalled for every result code except 2.
                if (brokerResult.code != 2) {
                    executorHolder.completionListener.onComplete();
                    return;
                }
                return;
        }
    }

    /**
     * Form used by LifecycleCallbackHolder.addCallback; it fixes taskId to 0 so run() takes the
     * replay path.
     */
    public CallbackTask(LifecycleCallbackHolder holder, LifecycleCallback callback, String tag) {
        this.taskId = 0;
        this.target = callback;
        this.argument = tag;
        this.extra = holder;
    }
}
