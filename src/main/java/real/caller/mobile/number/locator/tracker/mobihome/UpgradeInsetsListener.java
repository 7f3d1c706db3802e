package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class UpgradeInsetsListener implements u0.q_2 {
    public final View rootView;

    public UpgradeInsetsListener(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public u0.x0_2 j(View view, u0.x0_2 insets) {
        // Pad the rootView for the system bars and display cutout (type 135)
        l0.b_2 systemBarsInsets = insets.a.f(135);
        rootView.setPadding(0, systemBarsInsets.b, 0, systemBarsInsets.d);
        return u0.x0_2.b;
    }
}
