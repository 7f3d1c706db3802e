package e8;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The app's own listener, kept under its shipped name: UpgradePro's root view takes the
 * system-bar and cutout insets as top and bottom padding, like the project's other inset listeners.
 */
public final class e_2 implements OnApplyWindowInsetsListener {
    public final View view;

    public e_2(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(135);
        view.setPadding(0, bars.top, 0, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
