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
        int getPaddeng = PincodeList.DEFAULT_VALUE;
        // Inset type mask 135 covers the system bars, 1 the status bar
        Insets navigationBars = insets.getInsets(135);
        int bottomInset = navigationBars.bottom;
        view.setPadding(0, 0, 0, bottomInset);
        Insets statusBars = insets.getInsets(1);
        list.appBar.setPadding(0, statusBars.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
