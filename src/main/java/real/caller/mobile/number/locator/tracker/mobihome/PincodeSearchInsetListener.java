package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

public final class PincodeSearchInsetListener implements u0.q_2 {
    public final PincodeSearch search;
    public final View view;

    public PincodeSearchInsetListener(PincodeSearch search, View view) {
        this.search = search;
        this.view = view;
    }

    @Override
    public final u0.x0_2 j(View v, u0.x0_2 insets) {
        int getPaddeng = PincodeSearch.DEFAULT_POSITION;
        // Inset type mask 135 covers the system bars, 1 the status bar
        l0.b_2 navigationBars = insets.a.f(135);
        int bottomInset = navigationBars.d;
        view.setPadding(0, 0, 0, bottomInset);
        l0.b_2 statusBars = insets.a.f(1);
        search.appBarLayout.setPadding(0, statusBars.b, 0, 0);
        return u0.x0_2.b;
    }
}
