package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MainActivity2InsetsListener implements OnApplyWindowInsetsListener {
    public final MainActivity2 activity;
    public final View paddedView;

    public MainActivity2InsetsListener(final MainActivity2 activity, final View paddedView) {
        this.activity = activity;
        this.paddedView = paddedView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        WindowInsetsCompat insetsImpl = insets;
        // 135: system bars and display cutout
        int navbarBottom = insetsImpl.getInsets(135).bottom;
        View v = paddedView;
        v.setPadding(0, 0, 0, navbarBottom);
        // 1: status bars
        Insets topBarInsets = insetsImpl.getInsets(1);
        activity.appBar.setPadding(0, topBarInsets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
