// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package b4;

/** Native ad options. */
public final class b_2 {
    public final int b;

    public b_2(a_2 builder) {
        this.b = builder.b;
    }

    /** Builder of the native ad options. */
    public static final class a_2 {
        public int b;
    }
}
