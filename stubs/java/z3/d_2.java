// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

/** Listener of an ad's events; every method is empty, subclasses override what they need. */
public abstract class d_2 {
    /** The ad failed to load. */
    public void b(i_2 error) {
    }

    /** The other ad event (never raised here: no ad ever loads). */
    public void d() {
    }
}
