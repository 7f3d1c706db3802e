/*
 * Applies window insets to MainActivity2. One content view gets bottom padding, the activity's
 * appBar gets top padding for the status bar, and the insets are then consumed.
 */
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
        // Combining systemBars with displayCutout takes the larger bottom inset of the two, so the
        // content clears both the navigation bar and a bottom cutout.
        int navbarBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
        paddedView.setPadding(0, 0, 0, navbarBottom);
        Insets topBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        activity.appBar.setPadding(0, topBarInsets.top, 0, 0);
        // Returning CONSUMED keeps the insets from reaching child views, so they do not add the
        // same padding again.
        return WindowInsetsCompat.CONSUMED;
    }
}
