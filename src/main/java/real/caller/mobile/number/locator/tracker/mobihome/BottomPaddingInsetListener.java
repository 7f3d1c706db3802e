package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class BottomPaddingInsetListener implements u0.q_2 {
    public final View view;

    public BottomPaddingInsetListener(View view) {
        this.view = view;
    }

    @Override
    public final u0.x0_2 j(View v, u0.x0_2 insets) {
        int getPaddeng = PrivacyPolicy.DEFAULT_POSITION;
        // Inset type mask 135 covers the system bars
        l0.b_2 navigationBars = insets.a.f(135);
        int bottomInset = navigationBars.d;
        view.setPadding(0, 0, 0, bottomInset);
        return u0.x0_2.b;
    }
}
