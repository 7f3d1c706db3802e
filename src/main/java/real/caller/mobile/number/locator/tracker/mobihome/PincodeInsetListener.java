/*
 * Applies window insets for a PincodeList screen: the stored view gets bottom padding from the
 * system bars plus cutout, and the list's app bar gets top padding from the status bar.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PincodeInsetListener implements OnApplyWindowInsetsListener {
    public final PincodeList list;
    public final View view;

    public PincodeInsetListener(PincodeList list, View view) {
        this.list = list;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int bottomInset = systemBars.bottom;
        // The other sides of the view are reset to 0, so this replaces any padding set in the
        // layout.
        view.setPadding(0, 0, 0, bottomInset);
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        list.appBar.setPadding(0, statusBars.top, 0, 0);
        // CONSUMED stops further dispatch of the insets to children.
        return WindowInsetsCompat.CONSUMED;
    }
}
