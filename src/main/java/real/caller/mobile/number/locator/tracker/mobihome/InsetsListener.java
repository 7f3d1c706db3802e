package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

/** Inset listener that pads the view by the bottom inset and the app bar by the status bar inset. */
public final class InsetsListener implements androidx.core.view.OnApplyWindowInsetsListener 
{
    public final LiveLocation location;
    public final View view;

    public InsetsListener(LiveLocation location, View view) 
    {
        this.location = location;
        this.view = view;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat windowInsets) 
    {
        int bottom = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars() | androidx.core.view.WindowInsetsCompat.Type.displayCutout()).bottom;
        view.setPadding(0, 0, 0, bottom);

        androidx.core.graphics.Insets statusInset = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars());
        location.appBar.setPadding(0, statusInset.top, 0, 0);
        return androidx.core.view.WindowInsetsCompat.CONSUMED;
    }
}
