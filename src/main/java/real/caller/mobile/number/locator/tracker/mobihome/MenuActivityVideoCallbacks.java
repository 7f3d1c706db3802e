/*
 * Leaves video lifecycle events unhandled, so reaching the end of an ad's video triggers nothing.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.VideoController;

/**
 * No-op override. The event is ignored.
 */
public final class MenuActivityVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {}
}
