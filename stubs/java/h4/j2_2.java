// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

/** The data of an ad request, made from its builder's data. */
public final class j2_2 {
    public j2_2(Builder builder) {
    }

    /** What an ad request builder collects (nothing is collected here). */
    public static final class Builder {
    }
}
