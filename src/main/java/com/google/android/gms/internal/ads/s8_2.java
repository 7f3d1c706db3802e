package com.google.android.gms.internal.ads;

import android.widget.EditText;

/**
 * The app's own text helper, kept under the package and name its callers use: the length of a
 * field's text.
 */
public final class s8_2 {
    private s8_2() {
    }

    public static int c(EditText field) {
        return field.getText().toString().length();
    }
}
