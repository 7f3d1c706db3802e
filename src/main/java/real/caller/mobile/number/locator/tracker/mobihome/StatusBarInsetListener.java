package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarInsetListener implements OnApplyWindowInsetsListener {
    public final View view;

    public StatusBarInsetListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int getPaddeng = UpgradePro_SubInapp.NONE;

        // Inset type mask 135 covers the system bars
        Insets statusBars = insets.getInsets(135);
        int topInset = statusBars.top;
        int bottomInset = statusBars.bottom;
        view.setPadding(0, topInset, 0, bottomInset);
        return WindowInsetsCompat.CONSUMED;
    }
}
