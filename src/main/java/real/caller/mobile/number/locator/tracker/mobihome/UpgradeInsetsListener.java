/*
 * Pads the upgrade screen's root view at top and bottom by the combined system bar and display
 * cutout insets, then consumes them so child views receive none.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class UpgradeInsetsListener implements OnApplyWindowInsetsListener {
    public final View rootView;

    public UpgradeInsetsListener(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Pad the rootView for the system bars and display cutout
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Left and right padding stay 0, so side bars or cutouts, for example in landscape, are
        // not padded here.
        rootView.setPadding(0, systemBarsInsets.top, 0, systemBarsInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
