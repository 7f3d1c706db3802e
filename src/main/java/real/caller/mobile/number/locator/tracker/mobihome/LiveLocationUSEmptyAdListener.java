/*
 * An AdListener with no behaviour: a failed load and the other override both return at once, so
 * nothing is retried or reported.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad callback that ignores a load error and the other event; use it where no reaction is wanted.
 */
public final class LiveLocationUSEmptyAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
    }

    @Override
    public final void d() {
    }
}
