// Stand-in for Google Play services Tasks (the Task implementation); not the real SDK.
package k6;

import android.app.Activity;

public final class a0_2 {
    /** The listener queue; s() flushes it once the task is complete. */
    public final w_2 b = new w_2();
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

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
        b.b(this);
    }

    void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        b.b(this);
    }

    /** Flushes the listener queue if the task is already complete. */
    public void s() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    /** addOnCompleteListener(activity, listener): called on the main thread, dropped when the activity stops. */
    public a0_2 b(Activity activity, final c_2 listener) {
        x_2 entry = new x_2() {
            private c_2 l = listener;

            @Override
            public void d(a0_2 task) {
                l_2.a.execute(() -> {
                    c_2 current;
                    synchronized (this) {
                        current = l;
                    }
                    if (current != null) {
                        current.a(task);
                    }
                });
            }

            @Override
            public synchronized void c() {
                l = null;
            }
        };
        b.a(entry);
        z_2.i(activity).j(entry);
        s();
        return this;
    }
}
