/*
 * Applies window insets for a DisplayPData screen: the stored view gets bottom padding for the
 * system bars and cutout, and the screen's app bar gets top padding for the status bar only.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DisplayInsetListener implements OnApplyWindowInsetsListener {
    public final DisplayPData data;
    public final View view;

    public DisplayInsetListener(DisplayPData data, View view) {
        this.data = data;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // System bars with the display cutout for the bottom, the status bar for the top
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int bottomInset = barInsets.bottom;
        // Only the bottom is set; the other sides of the view are reset to 0.
        view.setPadding(0, 0, 0, bottomInset);
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // Unlike the bottom, the top uses the status-bar inset alone, without the cutout; for
        // example, a 24px status bar gives top padding 24.
        data.appBarLayout.setPadding(0, statusBars.top, 0, 0);
        // CONSUMED keeps descendants from applying the insets again.
        return WindowInsetsCompat.CONSUMED;
    }
}
