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
        int bottom = windowInsets.getInsets(135).bottom;
        view.setPadding(0, 0, 0, bottom);

        androidx.core.graphics.Insets statusInset = windowInsets.getInsets(1);
        location.appBar.setPadding(0, statusInset.top, 0, 0);
        return androidx.core.view.WindowInsetsCompat.CONSUMED;
    }
}
