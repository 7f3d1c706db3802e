package com.google.android.material.button;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The app's own insets listener for MainActivity's root (kept under the name the code uses): pads
 * the view by the system bars and the display cutout, top and bottom.
 */
public final class a_2 implements OnApplyWindowInsetsListener {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(0, bars.top, 0, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
