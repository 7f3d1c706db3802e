/*
 * Applies window insets for the LiveLocationUS screen. The given view gets bottom padding for the
 * navigation area, and the activity's appBar gets top padding for the status bar.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class LiveLocationInsetsListener implements OnApplyWindowInsetsListener {
    public final LiveLocationUS liveLocation;
    public final View view;

    public LiveLocationInsetsListener(LiveLocationUS activity, View view) {
        this.liveLocation = activity;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // system bars together with the display cutout
        Insets barInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Only the bottom edge is used, and the left, right and top padding are forced to zero.
        int bottomPadding = barInsets.bottom;
        view.setPadding(0, 0, 0, bottomPadding);

        // status bars only
        Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        liveLocation.appBar.setPadding(0, statusInsets.top, 0, 0);
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
