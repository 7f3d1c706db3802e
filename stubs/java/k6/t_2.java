// Stand-in for Google Play services Tasks (success entry of addOnSuccessListener); not the real SDK.
package k6;

import java.util.concurrent.Executor;

public final class t_2 implements x_2 {
    private final Executor executor;
    private g listener;

    public t_2(Executor executor, g listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void d(final a0_2 task) {
        if (!task.isSuccessful()) {
            return;
        }
        executor.execute(() -> {
            g l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                l.c(task.getResult());
            }
        });
    }

    @Override
    public synchronized void c() {
        listener = null;
    }
}
