/*
 * Pads the stored view at the top and bottom by the combined system-bar and display-cutout insets,
 * leaving left and right at 0.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarInsetListener implements OnApplyWindowInsetsListener {
    public final View view;

    public StatusBarInsetListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int topInset = systemBars.top;
        int bottomInset = systemBars.bottom;
        // For example, a 24px status bar and a 48px navigation bar give padding (0,24,0,48); any
        // side cutout is ignored.
        view.setPadding(0, topInset, 0, bottomInset);
        // CONSUMED keeps children from receiving the insets.
        return WindowInsetsCompat.CONSUMED;
    }
}
