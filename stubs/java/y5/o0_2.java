// Stand-in for Google Play services Location (the location service); not the real SDK.
package y5;

import com.google.android.gms.location.LocationSettingsRequest;

public class o0_2 {
    /** checkLocationSettings: this stand-in always finds the settings satisfied. */
    public void C0(LocationSettingsRequest request, k_2 callback) {
        callback.a(new b6.c_2());
    }
}
