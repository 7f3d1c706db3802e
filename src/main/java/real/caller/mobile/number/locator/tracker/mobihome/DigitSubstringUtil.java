/*
 * Cuts a slice out of the current text of an EditText.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.EditText;

/** The app's own text helper: the characters of a field's text from start up to end. */
public final class DigitSubstringUtil {
    private DigitSubstringUtil() {
    }

    public static String substring(EditText field, int start, int end) {
        // start is inclusive and end is exclusive, as in String.substring; an out-of-range pair
        // throws StringIndexOutOfBoundsException.
        return field.getText().toString().substring(start, end);
    }
}
