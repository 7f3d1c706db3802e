// Stand-in for Google Play services Tasks (TaskExecutors); not the real SDK.
package k6;

public final class l_2 {
    /** MAIN_THREAD. */
    public static final y_2 a = new y_2();
}
