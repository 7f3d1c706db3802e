package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Fixes RemoteConfig as the type argument, readable at runtime by reflection.
 */
class AppConditionsTypeToken extends u9.a_2<RemoteConfig> {
    public AppConditionsTypeToken() {
    }
}
