// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

/** The video controller of an ad; {@code b} is set only for an ad with video content. */
public final class r_2 {
    public final Object a = new Object();
    public Object b;
    private a_2 callbacks;

    /** Sets the video lifecycle callbacks. */
    public void a(a_2 videoCallbacks) {
        synchronized (a) {
            this.callbacks = videoCallbacks;
        }
    }

    /** Video lifecycle callbacks; empty, subclasses override what they need. */
    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
