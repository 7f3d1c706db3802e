// Stand-in for Google Play services Location (a Priority constant); not the real SDK.
package b6;

public final class b_2 {
    /** PRIORITY_BALANCED_POWER_ACCURACY. */
    public static final int a = 102;
}
