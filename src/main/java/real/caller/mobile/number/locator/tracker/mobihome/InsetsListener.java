package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

/** Inset listener that pads the view by the bottom inset and the app bar by the status bar inset. */
public final class InsetsListener implements u0.q_2 
{
    public final LiveLocation location;
    public final View view;

    public InsetsListener(LiveLocation location, View view) 
    {
        this.location = location;
        this.view = view;
    }

    @Override
    public final u0.x0_2 j(View v, u0.x0_2 windowInsets) 
    {
        u0.x0_2.k_2 insetsImpl = windowInsets.a;

        int bottom = insetsImpl.f(135).d;
        view.setPadding(0, 0, 0, bottom);

        l0.b_2 statusInset = insetsImpl.f(1);
        location.appBar.setPadding(0, statusInset.b, 0, 0);
        return u0.x0_2.b;
    }
}
