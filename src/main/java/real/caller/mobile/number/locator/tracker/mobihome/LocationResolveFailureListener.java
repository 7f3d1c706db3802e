package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.IntentSender;

public final class LocationResolveFailureListener implements k6.f_2 {

    public final LiveLocation location;

    public LocationResolveFailureListener(LiveLocation liveLocation) {
        this.location = liveLocation;
    }

    @Override
    public final void f(Exception exception) {
        // Only c5.h_2 failures are handled. Any other exception is ignored.
        if (!(exception instanceof c5.h_2)) {
            return;
        }
        int statusCode = ((c5.b_2) exception).B.B;
        LiveLocation liveLocation = this.location;
        // Code 6 starts the resolution with liveLocation, and 8502 clears settingsPrompted. Every
        // other code is ignored.
        if (statusCode != 6) {
            if (statusCode != 8502) {
                return;
            }
            liveLocation.settingsPrompted = false;
            return;
        }
        try {
            ((c5.h_2) exception).a(liveLocation);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

}
