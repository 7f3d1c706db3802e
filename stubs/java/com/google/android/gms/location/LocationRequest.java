// Stand-in for Google Play services Location (LocationRequest); not the real SDK.
// intervalMillis is the update interval; priority 102 = balanced power accuracy.
package com.google.android.gms.location;

public final class LocationRequest {
    public int priority = 102;
    public long intervalMillis = 3600000;

    /** Part of setInterval that adjusts the derived intervals; this stand-in keeps none. */
    public void J() {
    }
}
