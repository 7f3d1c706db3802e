package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import graphics.InsetValues;
import windowinsets.InsetsListener;
import windowinsets.WindowInsetsWrapper;

public final class SavedQuotesInsetsListener implements InsetsListener {
    public final SavedQuotesList savedQuotesList;
    public final View paddedView;

    public SavedQuotesInsetsListener(final SavedQuotesList savedQuotesList, final View paddedView) {
        this.savedQuotesList = savedQuotesList;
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
        savedQuotesList.appBarLayout.setPadding(0, topBarInsets.top, 0, 0);
        return WindowInsetsWrapper.CONSUMED;
    }
}
