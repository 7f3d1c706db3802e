package real.caller.mobile.number.locator.tracker.mobihome;


/**
 * LiveLocation's location-settings success
 * listener: starts the location fetch once, as LiveLocationUS's LocationSettingsSuccessListener
 * does. activity is the owner; PurchaseUnlockRunnable also uses it as a holder of an UpgradePro_Inapp.
 */
public final class LiveLocationSettingsSuccessListener implements k6.g {
    public final Object activity;

    public LiveLocationSettingsSuccessListener(Object owner) {
        activity = owner;
    }

    @Override
    public final void c(Object locationSettingsResponse) {
        LiveLocation liveLocation = (LiveLocation) activity;
        if (!liveLocation.settingsPrompted) {
            liveLocation.settingsPrompted = true;
            liveLocation.fetchLocation();
        }
    }
}
