package real.caller.mobile.number.locator.tracker.mobihome;

public final class LiveLocationBackCallback extends androidx.activity.result.b_2 {
    public final LiveLocationAdLoadCallback owner;

    public LiveLocationBackCallback(LiveLocationAdLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void u() {
        LiveLocationUS activity = owner.activity;
        activity.exitAd = null;
        PrefUtils.putBooleanPref(activity.prefs, "livelusback", false);
        try {
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void v() {
        owner.activity.exitAd = null;
    }
}
