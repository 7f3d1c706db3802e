/*
 * Applies window insets for the currency list screen. The root view gets bottom padding equal to
 * the combined bottom inset of the system bars and display cutout. The activity's app bar gets top
 * padding equal to the status bar height, so its content starts below the status bar.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class CountryListInsetsListener implements OnApplyWindowInsetsListener {
    public final CounryList countryList;
    public final View rootView;

    public CountryListInsetsListener(CounryList countryList, View rootView) {
        this.countryList = countryList;
        this.rootView = rootView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // System bars and display cutout
        int systemWindowInsetBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
        rootView.setPadding(0, 0, 0, systemWindowInsetBottom);

        // Top padding from the status bar insets
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        countryList.appBarLayout.setPadding(0, statusBarInsets.top, 0, 0);

        // Returning CONSUMED stops the insets from reaching child views, so these two paddings are
        // the only inset handling below this view.
        return WindowInsetsCompat.CONSUMED;
    }
}
