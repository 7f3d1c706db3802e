/*
 * Encodes text as single-line Base64 over its UTF-8 bytes. Any exception, including the
 * NullPointerException from a null text, turns into a null result.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.util.Base64;

/**
 * The encoding step of the request-token recipe (as NumberLocatorApi does it for the number
 * lookup): Base64 of the UTF-8 bytes, without line breaks.
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    /** Returns null if the text can't be encoded, so the caller sends no token. */
    public static String hash(String text) {
        try {
            // NO_WRAP keeps the output on one line; for example, "ab" becomes "YWI=" with no
            // trailing newline.
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
