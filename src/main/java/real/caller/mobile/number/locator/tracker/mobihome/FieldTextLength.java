/*
 * Counts the chars currently in an EditText, in Java char units, so a surrogate pair counts as
 * two.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.EditText;

/**
 * The app's own text helper: the length of a
 * field's text.
 */
public final class FieldTextLength {
    private FieldTextLength() {
    }

    public static int of(EditText field) {
        return field.getText().toString().length();
    }
}
