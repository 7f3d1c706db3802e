// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

/** Runs the ads initialization on the lite executor. */
public final class o2_2 implements Runnable {
    private final r2_2 manager;

    public o2_2(r2_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.c();
    }
}
