/*
 * Hands Gson the RemoteConfig type so that stored JSON can be parsed into that class.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes RemoteConfig as the type argument, readable at runtime by reflection.
 */
class AppConditionsTypeToken extends TypeToken<RemoteConfig>
{
    public AppConditionsTypeToken()
    {
    }
}
