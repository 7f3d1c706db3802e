/*
 * Ad listener whose load-failure callback and d() both do nothing, so these ad events are ignored.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public final void d() {
    }
}
