// Stand-in for Google Play services Tasks (a task's listener queue); not the real SDK.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

public final class TaskListenerQueue {
    private final ArrayDeque<TaskListenerEntry> queue = new ArrayDeque<>();

    public void add(TaskListenerEntry entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    /** Hands the completed task to every queued entry, once each. */
    void flush(Task task) {
        while (true) {
            TaskListenerEntry entry;
            synchronized (queue) {
                entry = queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onTaskComplete(task);
        }
    }
}
