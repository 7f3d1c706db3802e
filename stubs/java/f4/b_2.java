// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package f4;

/** Listener of the end of the ads initialization (its callback method is not used here). */
public interface b_2 {
}
