package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class CurrencyConverterInsetsListener implements u0.q_2 {
    public final CurrencyConverter converter;
    public final View rootView;

    public CurrencyConverterInsetsListener(CurrencyConverter converter, View rootView) {
        this.converter = converter;
        this.rootView = rootView;
    }

    @Override
    public u0.x0_2 j(View view, u0.x0_2 insets) {

        // 135: system bars and display cutout
        int systemWindowInsetBottom = insets.a.f(135).d;
        rootView.setPadding(0, 0, 0, systemWindowInsetBottom);

        // Top padding from the status bar insets (type 1)
        l0.b_2 systemBarsInsets = insets.a.f(1);
        converter.appBarLayout.setPadding(0, systemBarsInsets.b, 0, 0);

        return u0.x0_2.b;
    }
}
