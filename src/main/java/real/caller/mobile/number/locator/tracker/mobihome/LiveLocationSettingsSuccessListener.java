/*
 * Starts LiveLocation's location fetch when the location-settings check succeeds. settingsPrompted
 * serves as a one-shot flag.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.tasks.OnSuccessListener;


/**
 * LiveLocation's location-settings success
 * listener: starts the location fetch once, as LiveLocationUS's LocationSettingsSuccessListener
 * does. activity is the owner; PurchaseUnlockRunnable also uses it as a holder of an UpgradePro_Inapp.
 */
public final class LiveLocationSettingsSuccessListener implements OnSuccessListener {
    public final Object activity;

    public LiveLocationSettingsSuccessListener(Object owner) {
        activity = owner;
    }

    @Override
    public final void onSuccess(Object locationSettingsResponse) {
        LiveLocation liveLocation = (LiveLocation) activity;
        // The flag is set before fetchLocation runs. A second success callback, for example after
        // the settings are checked again, therefore starts no second fetch.
        if (!liveLocation.settingsPrompted) {
            liveLocation.settingsPrompted = true;
            liveLocation.fetchLocation();
        }
    }
}
