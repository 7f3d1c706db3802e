// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

/** The error handed to a load-failed callback. */
public final class i_2 {
    /** The error code for a request that got no ad. */
    public static final int NO_FILL = 3;

    public final int a;
    public final String b;

    public i_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    /** The error of a request that no ad answered: this stand-in answers every request so. */
    public static i_2 noFill() {
        return new i_2(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "LoadAdError(" + a + ", " + b + ")";
    }
}
