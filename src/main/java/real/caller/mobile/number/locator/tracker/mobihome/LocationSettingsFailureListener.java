/*
 * Handles a failed location settings check for the live location screen. Only
 * ResolvableApiException failures are acted on. One status code starts the system resolution with
 * the activity as result receiver; another clears locationFlowStarted, so a later successful check
 * can start the fetch again. Every other failure is ignored.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.IntentSender;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final LiveLocationUS liveLocation;

    public LocationSettingsFailureListener(LiveLocationUS liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            int statusCode = ((ApiException) exception).mStatus.statusCode;

            if (statusCode == 6) {
                // If the resolution intent cannot be sent, the error is only logged and
                // locationFlowStarted is left unchanged.
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(liveLocation);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 8502) {
                liveLocation.locationFlowStarted = false;
            }
        }
    }
}
