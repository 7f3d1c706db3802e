/*
 * Mutable holder for a product's price, currency and name, all as strings.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class ProductInfo {
    public String price;
    public String currency;
    public String name;
}
