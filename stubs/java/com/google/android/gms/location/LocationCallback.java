// Stand-in for Google Play services Location (LocationCallback); not the real SDK.
package com.google.android.gms.location;


public abstract class LocationCallback {
    /**
     * Abstract here, while the SDK's LocationCallback gives this method an empty default body and
     * adds onLocationAvailability.
     */
    public abstract void onLocationResult(LocationResult result);
}
