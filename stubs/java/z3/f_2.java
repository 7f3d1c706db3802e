// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

/** An ad request. */
public class f_2 {
    public final h4.j2_2 a;

    public f_2(a_2 builder) {
        this.a = new h4.j2_2(builder.a);
    }

    /** The ad request builder. */
    public static class a_2 extends z3.a_2 {
    }
}
