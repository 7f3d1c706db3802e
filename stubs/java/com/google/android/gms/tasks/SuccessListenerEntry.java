// Stand-in for Google Play services Tasks (success entry of addOnSuccessListener); not the real SDK.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry implements TaskListenerEntry {
    private final Executor executor;
    private OnSuccessListener listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onTaskComplete(final Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        executor.execute(() -> {
            OnSuccessListener l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                l.onSuccess(task.getResult());
            }
        });
    }

    @Override
    public synchronized void cancel() {
        listener = null;
    }
}
