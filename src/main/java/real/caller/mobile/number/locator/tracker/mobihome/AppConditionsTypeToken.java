package real.caller.mobile.number.locator.tracker.mobihome;

import reflect.TypeHolder;

// Captures the generic type RemoteConfig for JSON parsing
class AppConditionsTypeToken extends TypeHolder<RemoteConfig>
{
    public AppConditionsTypeToken()
    {
    }
}
