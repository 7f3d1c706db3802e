// Stand-in for Google Play services Location (the location service); not the real SDK.
package com.google.android.gms.location.internal;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

public class LocationManagerService {
    /** checkLocationSettings: this stand-in always finds the settings satisfied. */
    public void checkLocationSettings(LocationSettingsRequest request, LocationSettingsResultCallback callback) {
        // Play services may instead fail the check when location is off or unsuitable.
        callback.onLocationSettingsResult(new LocationSettingsResponse());
    }
}
