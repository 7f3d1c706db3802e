package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

/**
 * Bottom padding on the content comes from the combined bars. Top padding on the app bar comes
 * from the status bar.
 */
public final class LiveLocationInsetsListener implements u0.q_2 {
    public final LiveLocationUS liveLocation;
    public final View view;

    public LiveLocationInsetsListener(LiveLocationUS activity, View view) {
        this.liveLocation = activity;
        this.view = view;
    }

    @Override
    public final u0.x0_2 j(View v, u0.x0_2 insets) {
        int val = LiveLocationUS.NO_FLAGS;

        // system bars together with the display cutout
        l0.b_2 statusBars =
                insets.a.f(135);
        int bottomPadding = statusBars.d;
        // Left, right and top are set to zero, which replaces any padding from the layout.
        view.setPadding(0, 0, 0, bottomPadding);

        // status bars only
        l0.b_2 statusInsets = insets.a.f(1);
        liveLocation.appBar.setPadding(0, statusInsets.b, 0, 0);
        return u0.x0_2.b;
    }
}
