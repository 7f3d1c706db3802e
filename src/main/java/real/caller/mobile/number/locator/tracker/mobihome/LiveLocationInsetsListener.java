package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

/**
 * Bottom padding on the content comes from the combined bars. Top padding on the app bar comes
 * from the status bar.
 */
public final class LiveLocationInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final LiveLocationUS liveLocation;
    public final View view;

    public LiveLocationInsetsListener(LiveLocationUS activity, View view) {
        this.liveLocation = activity;
        this.view = view;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        // system bars together with the display cutout
        androidx.core.graphics.Insets barInsets =
                insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars() | androidx.core.view.WindowInsetsCompat.Type.displayCutout());
        int bottomPadding = barInsets.bottom;
        // Left, right and top are set to zero, which replaces any padding from the layout.
        view.setPadding(0, 0, 0, bottomPadding);

        // status bars only
        androidx.core.graphics.Insets statusInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars());
        liveLocation.appBar.setPadding(0, statusInsets.top, 0, 0);
        return androidx.core.view.WindowInsetsCompat.CONSUMED;
    }
}
