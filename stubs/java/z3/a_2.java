// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

/** The base of the ad request builder; {@code a} holds what the request is built from. */
public abstract class a_2 {
    public final h4.j2_2.Builder a = new h4.j2_2.Builder();
}
