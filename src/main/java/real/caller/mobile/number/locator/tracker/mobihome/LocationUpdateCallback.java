/*
 * Takes one new fix from the fused location client for LiveLocationUS and then stops listening. A
 * result at the stored position is ignored. Otherwise the fix is saved on the activity and the
 * updates are removed. The coordinates are then written to SharedPreferences under "latitude" and
 * "longitude" with the "loc" flag set, the progress dialog is closed and both coordinate labels
 * are filled.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.Toast;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.location.LocationCallback;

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
        // The new fix replaces lastLocation, so the next duplicate check compares against this
        // position.
        liveLocationUS.lastLocation = locationResult.getLastLocation();
        liveLocationUS.latLng = new LatLng(liveLocationUS.lastLocation.getLatitude(), liveLocationUS.lastLocation.getLongitude());
        // Clearing locationFlowStarted and removing locationCallback end the update stream after
        // the first new fix; the completion listener does nothing with the outcome.
        liveLocationUS.locationFlowStarted = false;
        liveLocationUS.fusedLocationClient.removeLocationUpdates(liveLocationUS.locationCallback).addOnCompleteListener(liveLocationUS, new real.caller.mobile.number.locator.tracker.mobihome.NoOpCompleteListener());
        if (liveLocationUS.lastLocation != null) {
            LatLng latLng = liveLocationUS.latLng;
            liveLocationUS.latitude = latLng.latitude;
            liveLocationUS.longitude = latLng.longitude;
            PrefUtils.putBooleanPref(liveLocationUS.prefs, "loc", true);
            // Values are stored as strings, so 40.7128 becomes "40.7128", and commit writes them
            // synchronously before the labels change.
            liveLocationUS.prefs.edit().putString("latitude", Double.toString(liveLocationUS.latLng.latitude)).commit();
            liveLocationUS.prefs.edit().putString("longitude", Double.toString(liveLocationUS.latLng.longitude)).commit();
            try {
                // Dismiss is wrapped so that a dialog failing to close does not stop the
                // coordinate labels from being filled.
                liveLocationUS.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Concatenating with "" prints the full double, so 51.5074 shows as "51.5074".
            liveLocationUS.latitudeText.setText("" + liveLocationUS.latitude);
            liveLocationUS.longitudeText.setText("" + liveLocationUS.longitude);
            return;
        }
        try {
            liveLocationUS.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        liveLocationUS.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Toast.makeText(LocationUpdateCallback.this.liveLocation, "Location details unavailable", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
