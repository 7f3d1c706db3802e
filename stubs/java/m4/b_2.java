// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package m4;

/** Callback of an interstitial load; empty, subclasses override what they need. */
public abstract class b_2 {
    /** The ad loaded; the argument is the {@link a_2}. */
    public void q(Object ad) {
    }

    /** The ad failed to load. */
    public void l(z3.i_2 error) {
    }
}
