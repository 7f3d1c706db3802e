package real.caller.mobile.number.locator.tracker.mobihome;

public final class LocationSettingsSuccessListener implements k6.g {
    public final LiveLocationUS liveLocation;

    public LocationSettingsSuccessListener(LiveLocationUS liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public void c(Object obj) {
        b6.c_2 locationSettingsResponse = (b6.c_2) obj;
        if (!liveLocation.locationFlowStarted) {
            liveLocation.locationFlowStarted = true;
            liveLocation.startLocationFetch();
        }
    }
}
