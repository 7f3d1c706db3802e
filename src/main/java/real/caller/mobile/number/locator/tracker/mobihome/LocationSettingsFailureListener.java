package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.IntentSender;

public final class LocationSettingsFailureListener implements k6.f_2 {
    public final LiveLocationUS liveLocation;

    public LocationSettingsFailureListener(LiveLocationUS liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public void f(Exception exception) {
        if (exception instanceof c5.h_2) {
            int statusCode = ((c5.b_2) exception).B.B;

            if (statusCode == 6) {
                try {
                    ((c5.h_2) exception).a(liveLocation);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 8502) {
                liveLocation.locationFlowStarted = false;
            }
        }
    }
}
