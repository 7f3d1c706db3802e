/*
 * An AdListener for MainMenuActivity's native ad loader whose two overrides are both empty, so a
 * failed load is neither retried nor logged.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of the native ad loader; a failed load is ignored, like the Empty* listeners.
 */
public final class ContentAdListener extends AdListener {
    public final MainMenuActivity activity;

    public ContentAdListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
    }

    @Override
    public final void d() {
    }
}
