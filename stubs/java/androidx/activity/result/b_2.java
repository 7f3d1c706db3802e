// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
// (The SDK's full-screen content callback, under this package name; not part of AndroidX.)
package androidx.activity.result;

/** Callback of a full-screen ad's events; empty, subclasses override what they need. */
public abstract class b_2 {
    public b_2(int id) {
    }

    /** The ad was dismissed. */
    public void u() {
    }

    /** The ad failed to show. */
    public void v() {
    }
}
