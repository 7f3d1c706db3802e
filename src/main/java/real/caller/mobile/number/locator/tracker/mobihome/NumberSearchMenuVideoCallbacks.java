/*
 * Video lifecycle callbacks with only an empty onVideoEnd, so a finished video changes nothing.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.VideoController;

public final class NumberSearchMenuVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}
