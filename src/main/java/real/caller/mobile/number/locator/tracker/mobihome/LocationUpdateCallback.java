package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.Toast;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.location.LocationCallback;

/**
 * Handles one location fix for LiveLocationUS: stores it, saves the coordinates to prefs and shows
 * them on screen.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final LiveLocationUS liveLocation;

    public LocationUpdateCallback(LiveLocationUS liveLocationUS) {
        super();
        this.liveLocation = liveLocationUS;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        LiveLocationUS liveLocationUS = this.liveLocation;
        // Ignore a result that reports the same position as the last one
        if (liveLocationUS.lastLocation != null && locationResult != null && liveLocationUS.lastLocation.getLatitude() == locationResult.getLastLocation().getLatitude() && liveLocationUS.lastLocation.getLongitude() == locationResult.getLastLocation().getLongitude()) {
            return;
        }
        LiveLocationUS liveLocationUS2 = this.liveLocation;
        liveLocationUS2.lastLocation = locationResult.getLastLocation();
        liveLocationUS2.latLng = new LatLng(liveLocationUS2.lastLocation.getLatitude(), liveLocationUS2.lastLocation.getLongitude());
        // Cleared on every accepted fix.
        liveLocationUS2.locationFlowStarted = false;
        liveLocationUS2.fusedLocationClient.removeLocationUpdates(liveLocationUS2.locationCallback).addOnCompleteListener(liveLocationUS2, new real.caller.mobile.number.locator.tracker.mobihome.NoOpCompleteListener());
        LiveLocationUS liveLocationUS3 = this.liveLocation;
        if (liveLocationUS3.lastLocation != null) {
            LatLng latLng = liveLocationUS3.latLng;
            liveLocationUS3.latitude = latLng.latitude;
            liveLocationUS3.longitude = latLng.longitude;
            // Coordinates are saved as text via Double.toString, e.g. "12.9716", so readers must
            // parse them back; commit() writes synchronously.
            PrefUtils.putBooleanPref(liveLocationUS3.prefs, "loc", true);
            liveLocationUS3.prefs.edit().putString("latitude", Double.toString(liveLocationUS3.latLng.latitude)).commit();
            liveLocationUS3.prefs.edit().putString("longitude", Double.toString(liveLocationUS3.latLng.longitude)).commit();
            try {
                // A failed dismiss is only logged so the coordinates are still shown.
                liveLocationUS3.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            liveLocationUS3.latitudeText.setText("" + liveLocationUS3.latitude);
            liveLocationUS3.longitudeText.setText("" + liveLocationUS3.longitude);
            return;
        }
        try {
            liveLocationUS3.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        liveLocationUS3.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Toast.makeText(LocationUpdateCallback.this.liveLocation, "Location details unavailable", 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
