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
        // 135: system bars and display cutout
        int systemWindowInsetBottom = insets.getInsets(135).bottom;
        rootView.setPadding(0, 0, 0, systemWindowInsetBottom);

        // Top padding from the status bar insets (type 1)
        Insets systemBarsInsets = insets.getInsets(1);
        countryList.appBarLayout.setPadding(0, systemBarsInsets.top, 0, 0);

        return WindowInsetsCompat.CONSUMED;
    }
}
