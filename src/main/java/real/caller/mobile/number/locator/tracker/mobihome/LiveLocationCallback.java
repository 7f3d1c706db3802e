/*
 * Receives fused location updates for the LiveLocation screen and turns one new fix into stored
 * coordinates, on-screen text and, when the address product is owned, a background address lookup.
 * It reads and writes LiveLocation's fields directly (currentLocation, latLng, settingsPrompted,
 * prefs, views, dialog), so it has to be built with the activity whose locationClient delivers the
 * updates. After a fix that differs from the stored one, it unregisters the activity's
 * locationCallback, so each request ends after one accepted fix.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.location.LocationCallback;

public final class LiveLocationCallback extends LocationCallback {
    public final LiveLocation liveLocation;

    public LiveLocationCallback(LiveLocation liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // A fix is applied when there is no stored location or its latitude or longitude differs
        // exactly from the stored one; for example, two callbacks that both report 12.5, 77.1
        // update the screen once.
        if (liveLocation.currentLocation == null || locationResult == null || liveLocation.currentLocation.getLatitude() != locationResult.getLastLocation().getLatitude() || liveLocation.currentLocation.getLongitude() != locationResult.getLastLocation().getLongitude()) {
            liveLocation.currentLocation = locationResult.getLastLocation();
            liveLocation.latLng = new LatLng(liveLocation.currentLocation.getLatitude(), liveLocation.currentLocation.getLongitude());
            liveLocation.settingsPrompted = false;
            // Passing the activity scopes the completion listener to its lifecycle, so the
            // listener is dropped if the activity stops first.
            liveLocation.locationClient.removeLocationUpdates(liveLocation.locationCallback).addOnCompleteListener(liveLocation, new real.caller.mobile.number.locator.tracker.mobihome.NoOpCompleteListener());
            // A null last location skips the stored coordinates and only closes the dialog and
            // shows a toast.
            if (liveLocation.currentLocation != null) {
                liveLocation.latitude = liveLocation.latLng.latitude;
                liveLocation.longitude = liveLocation.latLng.longitude;
                PrefUtils.putBooleanPref(liveLocation.prefs, "loc", true);
                // commit writes synchronously on the calling thread, so the stored coordinates are
                // on disk before the views change.
                liveLocation.prefs.edit().putString("latitude", Double.toString(liveLocation.latLng.latitude)).commit();
                liveLocation.prefs.edit().putString("longitude", Double.toString(liveLocation.latLng.longitude)).commit();
                // Concatenating with an empty string gives Double.toString output, so 12.5 is
                // shown as "12.5".
                liveLocation.latitudeText.setText(liveLocation.latitude+"");
                liveLocation.longitudeText.setText(liveLocation.longitude+"");
                // the address is paid for: without get_address the fix only closes the progress dialog
                if (liveLocation.prefs.getBoolean(liveLocation.addressProductId, false)) liveLocation.new AddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else liveLocation.progressDialog.dismiss();
            } else {
                // The dismissal and the toast are wrapped separately, so an exception in one still
                // lets the other run.
                try{
                    liveLocation.progressDialog.dismiss();
                } catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    Toast.makeText(liveLocation, "Location details unavailable", Toast.LENGTH_SHORT).show();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
