/*
 * Full-screen callback for the LiveLocationUS exit interstitial. After the ad is dismissed it
 * drops the ad, sets the livelusback preference to false and closes the screen; after a failed
 * show it only drops the ad.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class LiveLocationBackCallback extends FullScreenContentCallback {
    public final LiveLocationAdLoadCallback owner;

    public LiveLocationBackCallback(LiveLocationAdLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        LiveLocationUS activity = owner.activity;
        // exitAd is cleared first, so the used ad object is not kept for reuse.
        activity.exitAd = null;
        PrefUtils.putBooleanPref(activity.prefs, "livelusback", false);
        try {
            // Failures while finishing are printed, not rethrown.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        owner.activity.exitAd = null;
    }
}
