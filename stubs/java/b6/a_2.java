// Stand-in for Google Play services Location (LocationCallback); not the real SDK.
package b6;

import com.google.android.gms.location.LocationResult;

public abstract class a_2 {
    /** onLocationResult. */
    public abstract void a(LocationResult result);
}
