/*
 * Wraps the UMP ConsentInformation obtained from the consent SDK for the given context; the static
 * instance field is not set by this class.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import com.google.android.gms.internal.consent_sdk.ConsentSdkComponent;
import com.google.android.ump.ConsentInformation;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public final ConsentInformation config;

    public ConfigHolder(Context context) {
        config = ConsentSdkComponent.getInstance(context).getConsentInformation();
    }
}
