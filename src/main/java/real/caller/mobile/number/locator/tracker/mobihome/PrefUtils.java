/*
 * Static SharedPreferences and string helpers: one writes a boolean with a blocking commit, the
 * other joins three strings in order.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.SharedPreferences;

/** Small SharedPreferences helpers shared across upgrade screens. */
public final class PrefUtils 
{
    /** Stores a boolean with a synchronous commit. */
    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) 
    {
        // commit blocks until the value is written, so the flag is persisted before the caller
        // goes on.
        prefs.edit().putBoolean(key, value).commit();
    }

    /** Concatenates {@code a}, {@code b} and {@code c}. */
    public static String concatStrings(String a, String b, String c) 
    {
        return new StringBuilder(a).append(b).append(c).toString();
    }
}
