// Stand-in for Google Play services Tasks (a task's listener queue); not the real SDK.
package k6;

import java.util.ArrayDeque;

public final class w_2 {
    private final ArrayDeque<x_2> queue = new ArrayDeque<>();

    public void a(x_2 entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    /** Hands the completed task to every queued entry, once each. */
    void b(a0_2 task) {
        while (true) {
            x_2 entry;
            synchronized (queue) {
                entry = queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.d(task);
        }
    }
}
