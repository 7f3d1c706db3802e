package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class StatusBarInsetListener implements u0.q_2 {
    public final View view;

    public StatusBarInsetListener(View view) {
        this.view = view;
    }

    @Override
    public final u0.x0_2 j(View v, u0.x0_2 insets) {
        int getPaddeng = UpgradePro_SubInapp.NONE;
        u0.x0_2.k_2 windowInsets = insets.a;

        // Inset type mask 135 covers the system bars
        l0.b_2 statusBars = windowInsets.f(135);
        int topInset = statusBars.b;
        int bottomInset = statusBars.d;
        view.setPadding(0, topInset, 0, bottomInset);
        return u0.x0_2.b;
    }
}
