// Stand-in for Google Play services Tasks (the activity-lifecycle holder of task listeners); not the real SDK.
package k6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class z_2 {
    private static final WeakHashMap<Activity, z_2> byActivity = new WeakHashMap<>();
    private final List<WeakReference<x_2>> entries = new ArrayList<>();

    /** The holder for this activity; its listeners are dropped when the activity stops. */
    public static z_2 i(final Activity activity) {
        synchronized (byActivity) {
            z_2 holder = byActivity.get(activity);
            if (holder == null) {
                holder = new z_2();
                byActivity.put(activity, holder);
                final z_2 h = holder;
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

    public void j(x_2 entry) {
        synchronized (entries) {
            entries.add(new WeakReference<>(entry));
        }
    }

    private void cancelAll() {
        synchronized (entries) {
            for (WeakReference<x_2> ref : entries) {
                x_2 entry = ref.get();
                if (entry != null) {
                    entry.c();
                }
            }
            entries.clear();
        }
    }
}
