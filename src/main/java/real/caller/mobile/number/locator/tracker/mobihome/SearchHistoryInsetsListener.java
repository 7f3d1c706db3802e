/*
 * Applies window insets to SearchHistoryActivity. Bottom padding on a given view clears the system
 * bars and any display cutout, top padding on the appBarLayout clears the status bar, and the
 * insets are then consumed.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SearchHistoryInsetsListener implements OnApplyWindowInsetsListener {
    public final SearchHistoryActivity activity;
    public final View paddedView;

    public SearchHistoryInsetsListener(final SearchHistoryActivity activity, final View paddedView) {
        this.activity = activity;
        this.paddedView = paddedView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // The union of systemBars and displayCutout gives the larger bottom inset of the two, so a
        // cutout deeper than the navigation bar still pushes the content up.
        int navbarBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
        paddedView.setPadding(0, 0, 0, navbarBottom);
        Insets topBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        activity.appBarLayout.setPadding(0, topBarInsets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
