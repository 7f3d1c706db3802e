// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/** The error handed to a load-failed callback. */
public final class LoadAdError {
    /** The error code for a request that got no ad. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of a request that no ad answered: this stand-in answers every request so. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
