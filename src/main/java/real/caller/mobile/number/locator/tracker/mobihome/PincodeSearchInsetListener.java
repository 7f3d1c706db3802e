/*
 * Applies window insets for a PincodeSearch screen: the stored view gets bottom padding from the
 * system bars plus cutout, and the screen's app bar gets top padding from the status bar alone.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PincodeSearchInsetListener implements OnApplyWindowInsetsListener {
    public final PincodeSearch search;
    public final View view;

    public PincodeSearchInsetListener(PincodeSearch search, View view) {
        this.search = search;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int bottomInset = systemBars.bottom;
        // Left, top and right of the view are reset to 0, replacing any padding set in the layout.
        view.setPadding(0, 0, 0, bottomInset);
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // For example, a 32px status bar and a 48px bottom inset give app bar top padding 32 and
        // view bottom padding 48.
        search.appBarLayout.setPadding(0, statusBars.top, 0, 0);
        // CONSUMED keeps child views from receiving these insets.
        return WindowInsetsCompat.CONSUMED;
    }
}
