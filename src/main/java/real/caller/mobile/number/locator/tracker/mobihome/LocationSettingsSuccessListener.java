/*
 * Starts the location fetch when the location settings check succeeds. It uses locationFlowStarted
 * as a guard, so repeated successes start it only once until the failure listener clears the flag.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public final LiveLocationUS liveLocation;

    public LocationSettingsSuccessListener(LiveLocationUS liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public void onSuccess(Object response) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) response;
        // The flag is set before startLocationFetch runs, so a second success arriving meanwhile
        // already sees it as true.
        if (!liveLocation.locationFlowStarted) {
            liveLocation.locationFlowStarted = true;
            liveLocation.startLocationFetch();
        }
    }
}
