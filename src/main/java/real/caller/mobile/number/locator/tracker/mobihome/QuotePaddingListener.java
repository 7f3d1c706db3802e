package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads YourQuote's content by the bottom inset and its app bar by the status-bar inset.
 */
public final class QuotePaddingListener implements OnApplyWindowInsetsListener {

    public final Object owner;
    public final Object target;

    public QuotePaddingListener(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        YourQuote yourQuote = (YourQuote) owner;
        View content = (View) target;
        // Bottom inset pads the content, top inset pads the app bar.
        content.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom);
        Insets topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        yourQuote.appBar.setPadding(0, topInsets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
