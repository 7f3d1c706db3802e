// Stand-in for Google Play services Tasks (the activity-lifecycle holder of task listeners); not the real SDK.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ActivityLifecycleListenerHolder {
    private static final WeakHashMap<Activity, ActivityLifecycleListenerHolder> byActivity = new WeakHashMap<>();
    private final List<WeakReference<TaskListenerEntry>> entries = new ArrayList<>();

    /** The holder for this activity; its listeners are dropped when the activity stops. */
    public static ActivityLifecycleListenerHolder forActivity(final Activity activity) {
        synchronized (byActivity) {
            ActivityLifecycleListenerHolder holder = byActivity.get(activity);
            if (holder == null) {
                holder = new ActivityLifecycleListenerHolder();
                byActivity.put(activity, holder);
                final ActivityLifecycleListenerHolder h = holder;
                activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityStopped(Activity a) { if (a == activity) h.cancelAll(); }
                    @Override public void onActivityDestroyed(Activity a) {
                        if (a != activity) return;
                        synchronized (byActivity) { byActivity.remove(activity); }
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                    @Override public void onActivityCreated(Activity a, Bundle b) {}
                    @Override public void onActivityStarted(Activity a) {}
                    @Override public void onActivityResumed(Activity a) {}
                    @Override public void onActivityPaused(Activity a) {}
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                });
            }
            return holder;
        }
    }

    public void register(TaskListenerEntry entry) {
        synchronized (entries) {
            entries.add(new WeakReference<>(entry));
        }
    }

    private void cancelAll() {
        synchronized (entries) {
            for (WeakReference<TaskListenerEntry> ref : entries) {
                TaskListenerEntry entry = ref.get();
                if (entry != null) {
                    entry.cancel();
                }
            }
            entries.clear();
        }
    }
}
