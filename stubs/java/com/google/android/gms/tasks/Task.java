// Stand-in for Google Play services Tasks (the Task implementation); not the real SDK.
package com.google.android.gms.tasks;

import android.app.Activity;

public final class Task {
    /** The listener queue; it is flushed once the task is complete. */
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * The SDK's getResult throws IllegalStateException before completion and
     * RuntimeExecutionException after a failure; this one returns the stored value, which is null
     * in both cases.
     */
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        listenerQueue.flush(this);
    }

    void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        listenerQueue.flush(this);
    }

    /** Flushes the listener queue if the task is already complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    /** addOnCompleteListener(activity, listener): called on the main thread, dropped when the activity stops. */
    public Task addOnCompleteListener(Activity activity, final OnCompleteListener listener) {
        TaskListenerEntry entry = new TaskListenerEntry() {
            private OnCompleteListener l = listener;

            @Override
            public void onTaskComplete(Task task) {
                TaskExecutors.MAIN_THREAD.execute(() -> {
                    OnCompleteListener current;
                    synchronized (this) {
                        current = l;
                    }
                    if (current != null) {
                        current.onComplete(task);
                    }
                });
            }

            @Override
            public synchronized void cancel() {
                l = null;
            }
        };
        listenerQueue.add(entry);
        ActivityLifecycleListenerHolder.forActivity(activity).register(entry);
        flushIfComplete();
        return this;
    }
}
