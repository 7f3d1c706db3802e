// Stand-in for Google Play services Tasks (a listener entry queued on a task); not the real SDK.
package com.google.android.gms.tasks;

public interface TaskListenerEntry {
    /** Called once the task is complete; hands the outcome to the listener if it wants it. */
    void onTaskComplete(Task task);

    /** Drops the listener (its activity stopped). */
    void cancel();
}
