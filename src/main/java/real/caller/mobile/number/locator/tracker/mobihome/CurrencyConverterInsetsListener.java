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

        // 135: system bars and display cutout
        int systemWindowInsetBottom = insets.getInsets(135).bottom;
        rootView.setPadding(0, 0, 0, systemWindowInsetBottom);

        // Top padding from the status bar insets (type 1)
        Insets systemBarsInsets = insets.getInsets(1);
        converter.appBarLayout.setPadding(0, systemBarsInsets.top, 0, 0);

        return WindowInsetsCompat.CONSUMED;
    }
}
