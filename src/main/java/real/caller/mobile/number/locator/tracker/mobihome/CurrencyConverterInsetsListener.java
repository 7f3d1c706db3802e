/*
 * Applies window insets for the currency converter screen. The root view is padded at the bottom
 * by the larger system bar or cutout inset. The converter's app bar is padded at the top by the
 * status bar height, so the toolbar sits under the status bar rather than behind it.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class CurrencyConverterInsetsListener implements OnApplyWindowInsetsListener {
    public final CurrencyConverter converter;
    public final View rootView;

    public CurrencyConverterInsetsListener(CurrencyConverter converter, View rootView) {
        this.converter = converter;
        this.rootView = rootView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        // System bars and display cutout
        int systemWindowInsetBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
        rootView.setPadding(0, 0, 0, systemWindowInsetBottom);

        // Top padding from the status bar insets
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        converter.appBarLayout.setPadding(0, statusBarInsets.top, 0, 0);

        // CONSUMED keeps child views from applying the same insets a second time on top of these
        // paddings.
        return WindowInsetsCompat.CONSUMED;
    }
}
