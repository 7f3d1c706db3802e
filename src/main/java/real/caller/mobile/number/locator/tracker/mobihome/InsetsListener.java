/*
 * Applies window insets to two views: the listened view gets bottom padding from the system bars
 * and display cutout, and the LiveLocation app bar gets top padding from the status bar.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Inset listener that pads the view by the bottom inset and the app bar by the status bar inset. */
public final class InsetsListener implements OnApplyWindowInsetsListener 
{
    public final LiveLocation location;
    public final View view;

    public InsetsListener(LiveLocation location, View view) 
    {
        this.location = location;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) 
    {
        // Asking for both inset types at once gives, on each side, the larger inset of the two, so
        // the bottom clears a navigation bar or a cutout, whichever is taller.
        int bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
        // Left, top and right padding are set to zero, so any padding given to this view in its
        // layout is replaced.
        view.setPadding(0, 0, 0, bottom);

        Insets statusInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        location.appBar.setPadding(0, statusInset.top, 0, 0);
        // Returning CONSUMED stops the insets here, so child views of this view receive no insets
        // to apply themselves.
        return WindowInsetsCompat.CONSUMED;
    }
}
