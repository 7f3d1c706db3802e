// Stand-in for Google Play services basement (GOOGLE_PLAY_SERVICES_VERSION_CODE); not the real SDK.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
