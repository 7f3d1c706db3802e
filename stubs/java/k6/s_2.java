// Stand-in for Google Play services Tasks (failure entry of addOnFailureListener); not the real SDK.
package k6;

import java.util.concurrent.Executor;

public final class s_2 implements x_2 {
    private final Executor executor;
    private f_2 listener;

    public s_2(Executor executor, f_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void d(final a0_2 task) {
        if (task.isSuccessful()) {
            return;
        }
        executor.execute(() -> {
            f_2 l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                l.f(task.getException());
            }
        });
    }

    @Override
    public synchronized void c() {
        listener = null;
    }
}
