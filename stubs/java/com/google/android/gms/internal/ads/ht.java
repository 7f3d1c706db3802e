// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** A flag of the SDK; {@code c()} is its value. */
public final class ht {
    private final Object value;

    public ht(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
