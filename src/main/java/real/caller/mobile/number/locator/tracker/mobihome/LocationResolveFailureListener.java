/*
 * Reacts to a failed location-settings task for a LiveLocation. For status 6 it starts the
 * exception's resolution flow, with the LiveLocation as host. For status 8502 it clears
 * settingsPrompted. Any other status does nothing.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.IntentSender;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationResolveFailureListener implements OnFailureListener {

    public final LiveLocation location;

    public LocationResolveFailureListener(LiveLocation liveLocation) {
        this.location = liveLocation;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only ResolvableApiException failures are handled. Any other exception is ignored.
        if (!(exception instanceof ResolvableApiException)) {
            return;
        }
        int statusCode = ((ApiException) exception).mStatus.statusCode;
        LiveLocation liveLocation = this.location;
        if (statusCode != 6) {
            if (statusCode != 8502) {
                return;
            }
            // No resolution is started for this code; only the flag is reset.
            liveLocation.settingsPrompted = false;
            return;
        }
        try {
            ((ResolvableApiException) exception).startResolutionForResult(liveLocation);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only printed; nothing else learns that the resolution did not
            // start.
            e.printStackTrace();
        }
    }

}
