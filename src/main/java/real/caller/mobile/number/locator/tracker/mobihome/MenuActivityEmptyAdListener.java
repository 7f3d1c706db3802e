/*
 * A do-nothing AdListener: a failed load is dropped with no retry or logging, and the other
 * override is empty too.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Both overrides are empty, so these ad events are ignored.
 */
public final class MenuActivityEmptyAdListener extends AdListener
{
    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {}

    @Override
    public final void d()
    {}
}
