package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SavedQuotesInsetsListener implements OnApplyWindowInsetsListener {
    public final SavedQuotesList savedQuotesList;
    public final View paddedView;

    public SavedQuotesInsetsListener(final SavedQuotesList savedQuotesList, final View paddedView) {
        this.savedQuotesList = savedQuotesList;
        this.paddedView = paddedView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // 135: system bars and display cutout
        int navbarBottom = insets.getInsets(135).bottom;
        View v = paddedView;
        v.setPadding(0, 0, 0, navbarBottom);
        // 1: status bars
        Insets topBarInsets = insets.getInsets(1);
        savedQuotesList.appBarLayout.setPadding(0, topBarInsets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
