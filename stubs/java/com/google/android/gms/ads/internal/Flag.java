// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** A flag of the SDK and its value. */
public final class Flag {
    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
