/*
 * An AdListener that ignores both events it overrides; a failed load leaves nothing to react to.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NumberSearchMenuEmptyAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError details) {
    }

    @Override
    public final void d() {
    }
}
