// Stand-in for Google Play services Tasks (a listener entry queued on a task); not the real SDK.
package k6;

public interface x_2 {
    /** Called once the task is complete; hands the outcome to the listener if it wants it. */
    void d(a0_2 task);

    /** Drops the listener (its activity stopped). */
    void c();
}
