/*
 * Mutable holder of a code and its description, read field by field by UssdPlansAdapter.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * One USSD code of an operator's circle, as the USSD service replies it.
 */
public final class UssdPlan {
    public String code;
    public String description;
}
