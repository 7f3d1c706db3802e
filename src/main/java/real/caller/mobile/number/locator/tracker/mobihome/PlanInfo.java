/*
 * Mutable holder for a plan's id, name and price, all as strings.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class PlanInfo {
    public String planId;
    public String planName;
    public String planPrice;
}
