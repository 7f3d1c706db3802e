/*
 * Tests the current text of an EditText against a prefix, case-sensitively; an empty prefix always
 * matches.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.EditText;

/** The app's own text helper: whether a field's text begins with the given prefix. */
public final class NumberPrefixMatcher {
    private NumberPrefixMatcher() {
    }

    public static boolean startsWith(EditText field, String prefix) {
        return field.getText().toString().startsWith(prefix);
    }
}
