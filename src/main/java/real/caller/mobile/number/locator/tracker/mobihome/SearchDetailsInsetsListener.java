package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import graphics.InsetValues;
import windowinsets.InsetsListener;
import windowinsets.WindowInsetsWrapper;

public final class SearchDetailsInsetsListener implements InsetsListener {
    public final SearchDetails searchDetails;
    public final View paddedView;

    public SearchDetailsInsetsListener(final SearchDetails searchDetails, final View paddedView) {
        this.searchDetails = searchDetails;
        this.paddedView = paddedView;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(final View view, final WindowInsetsWrapper insets) {
        WindowInsetsWrapper.Impl insetsImpl = insets.impl;
        // 135: system bars and display cutout
        int navbarBottom = insetsImpl.getInsets(135).bottom;
        View v = paddedView;
        v.setPadding(0, 0, 0, navbarBottom);
        // 1: status bars
        InsetValues topBarInsets = insetsImpl.getInsets(1);
        searchDetails.appBarLayout.setPadding(0, topBarInsets.top, 0, 0);
        return WindowInsetsWrapper.CONSUMED;
    }
}
