// Stand-in for Google Play services Tasks (failure entry of addOnFailureListener); not the real SDK.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class FailureListenerEntry implements TaskListenerEntry {
    private final Executor executor;
    private OnFailureListener listener;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onTaskComplete(final Task task) {
        // Any unsuccessful task reaches the listener here, while Play services Tasks also skips
        // canceled tasks.
        if (task.isSuccessful()) {
            return;
        }
        executor.execute(() -> {
            OnFailureListener l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                l.onFailure(task.getException());
            }
        });
    }

    @Override
    public synchronized void cancel() {
        listener = null;
    }
}
