/*
 * Window-insets listener that pads the stored view at the bottom by the combined system-bar and
 * display-cutout inset, so content stays clear of the bottom bars.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomPaddingInsetListener implements OnApplyWindowInsetsListener {
    public final View view;

    public BottomPaddingInsetListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // System bars together with the display cutout
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int bottomInset = barInsets.bottom;
        // Pads the stored view rather than the v argument, and overwrites left, top and right with
        // 0; for example, a 48px bottom inset gives padding (0,0,0,48).
        view.setPadding(0, 0, 0, bottomInset);
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
