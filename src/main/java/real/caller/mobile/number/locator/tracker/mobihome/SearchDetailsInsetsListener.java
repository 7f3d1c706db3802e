/*
 * Applies window insets to SearchDetails. The passed view is padded at the bottom by the larger of
 * the system-bar and cutout insets, and the appBarLayout is padded at the top by the status bar
 * height. The insets are then consumed.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SearchDetailsInsetsListener implements OnApplyWindowInsetsListener {
    public final SearchDetails searchDetails;
    public final View paddedView;

    public SearchDetailsInsetsListener(final SearchDetails searchDetails, final View paddedView) {
        this.searchDetails = searchDetails;
        this.paddedView = paddedView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        int navbarBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
        paddedView.setPadding(0, 0, 0, navbarBottom);
        Insets topBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // Only the status-bar inset is used at the top, so the app bar's own left, right and
        // bottom padding are reset to zero.
        searchDetails.appBarLayout.setPadding(0, topBarInsets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
