package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Consent result callback. Services start whatever canRequestAds() returns. A status of 3 sets
 * isPrivacyOptionsRequired, and any other status clears it.
 */
public final class ConsentCallback {
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) { this.activity = activity; }

    public final void onConsentChecked() {
        if (activity.consentHelper.config.canRequestAds()) {
            activity.initServices();
        } else {
            activity.initServices();
        }
        int status = activity.consentHelper.config.getPrivacyOptionsRequirementStatus();
        if (status == 3) {
            PrefUtils.putBooleanPref(activity.prefs, "isPrivacyOptionsRequired", true);
        } else {
            PrefUtils.putBooleanPref(activity.prefs, "isPrivacyOptionsRequired", false);
        }
    }
}
