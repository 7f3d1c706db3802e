package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomPaddingInsetListener implements OnApplyWindowInsetsListener {
    public final View view;

    public BottomPaddingInsetListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int getPaddeng = PrivacyPolicy.DEFAULT_POSITION;
        // Inset type mask 135 covers the system bars
        Insets navigationBars = insets.getInsets(135);
        int bottomInset = navigationBars.bottom;
        view.setPadding(0, 0, 0, bottomInset);
        return WindowInsetsCompat.CONSUMED;
    }
}
