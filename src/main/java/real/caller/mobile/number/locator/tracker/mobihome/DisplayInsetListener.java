package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class DisplayInsetListener implements u0.q_2 {
    public final DisplayPData data;
    public final View view;

    public DisplayInsetListener(DisplayPData data, View view) {
        this.data = data;
        this.view = view;
    }

    @Override
    public final u0.x0_2 j(View v, u0.x0_2 insets) {
        int getPaddeng = DisplayPData.DEFAULT_FLAG;
        // Inset type mask 135 covers the system bars, 1 the status bar
        l0.b_2 navigationBars = insets.a.f(135);
        int bottomInset = navigationBars.d;
        view.setPadding(0, 0, 0, bottomInset);
        l0.b_2 statusBars = insets.a.f(1);
        data.appBarLayout.setPadding(0, statusBars.b, 0, 0);
        return u0.x0_2.b;
    }
}
