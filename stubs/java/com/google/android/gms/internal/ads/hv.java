// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Flags that send the initialization ({@code a}, {@code b}) or ad loads ({@code c}) to an executor; all off. */
public final class hv {
    public static final ht a = new ht(false);
    public static final ht b = new ht(false);
    public static final ht c = new ht(false);
}
