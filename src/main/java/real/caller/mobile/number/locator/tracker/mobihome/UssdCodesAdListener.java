/*
 * Ad listener whose two overrides have empty bodies, so a failed native-ad load leaves the
 * screen's ad container as it was.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of the native ad loader; a failed load is ignored, like the Empty* listeners.
 */
public final class UssdCodesAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
    }

    @Override
    public final void d() {
    }
}
