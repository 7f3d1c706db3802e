/*
 * Plain mutable holder for a postal address split into two lines, city, state and zip.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class AddressInfo {
    public String line1;
    public String line2;
    public String city;
    public String state;
    public String zip;
}
