// Stand-in for Google Play services Location (LocationSettingsResponse); not the real SDK.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
