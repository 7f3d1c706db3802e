/*
 * Captures one location record's thirteen values at construction and, when run, passes them
 * unchanged to the NumberLocatorApi held in the router's fallbackListener. It matches a router
 * built by getInstance, where that slot holds a NumberLocatorApi; any other type there throws
 * ClassCastException, which the catch below absorbs and prints.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class LocationSaveRunnable implements Runnable {

    public final EventRouter owner;
    public final String name;
    public final String phone;
    public final String country;
    public final String region;
    public final String zipCode;
    public final double accuracy;
    public final String type;
    public final String source;
    public final String label;
    public final String status;
    public final String extra;
    public final double latitude;
    public final double longitude;

    /**
     * Argument order must follow logCustomEvent's parameters: accuracy sits between zipCode and
     * type, and the two trailing doubles are latitude then longitude.
     */
    public LocationSaveRunnable(EventRouter owner, String name, String phone, String country, String region, String zipCode, double accuracy, String type, String source, String label, String status, String extra, double latitude, double longitude) {
        this.owner = owner;
        this.name = name;
        this.phone = phone;
        this.country = country;
        this.region = region;
        this.zipCode = zipCode;
        this.accuracy = accuracy;
        this.type = type;
        this.source = source;
        this.label = label;
        this.status = status;
        this.extra = extra;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        try {
            ((NumberLocatorApi) owner.fallbackListener).logCustomEvent(name, phone, country, region, zipCode, accuracy, type, source, label, status, extra, latitude, longitude);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
