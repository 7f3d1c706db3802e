/*
 * Mutable holder pairing a double value with a long timestamp; both fields are public and start at
 * zero.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class TimedValue {
    public double value;
    public long timestamp;
}
