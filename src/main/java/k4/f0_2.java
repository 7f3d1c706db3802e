package k4;

import real.caller.mobile.number.locator.tracker.mobihome.LiveLocation;

/**
 * The app's own listener, kept under its shipped name. LiveLocation's location-settings success
 * listener: starts the location fetch once, as LiveLocationUS's LocationSettingsSuccessListener
 * does. B is the owner; PurchaseUnlockRunnable also uses it as a holder of an UpgradePro_Inapp.
 */
public final class f0_2 implements k6.g {
    public final Object B;

    public f0_2(Object owner) {
        B = owner;
    }

    @Override
    public final void c(Object locationSettingsResponse) {
        LiveLocation liveLocation = (LiveLocation) B;
        if (!liveLocation.settingsPrompted) {
            liveLocation.settingsPrompted = true;
            liveLocation.fetchLocation();
        }
    }
}
