// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/** An ad request (the same as {@link z3.f_2}). */
public class AdRequest extends z3.f_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends z3.f_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
