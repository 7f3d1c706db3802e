/*
 * Pads MenuActivity2's content for system insets. The bottom of the combined system-bar and cutout
 * insets goes to the given view, and the status-bar top goes to appBarLayout.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MenuInsetsListener implements OnApplyWindowInsetsListener {
    public final MenuActivity2 activity;
    public final View view;

    public MenuInsetsListener(MenuActivity2 activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int bottomPadding = systemBars.bottom;
        // Any earlier left, right or top padding on this view is replaced with zero.
        view.setPadding(0, 0, 0, bottomPadding);

        Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        activity.appBarLayout.setPadding(0, statusInsets.top, 0, 0);
        // CONSUMED keeps child views from applying the same insets again.
        return WindowInsetsCompat.CONSUMED;
    }
}
