/*
 * Decides where MainActivity goes after its interstitial is dismissed. Users without adfree who
 * have not seen the upgrade screen are routed by country code against the cached remote conditions
 * to one of three upgrade screens. Everyone else, and any failure during routing, goes to
 * MenuActivity2 with isLoaded set to true. A failed show only clears the stored ad.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.Handler;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainActivityBackCallback extends FullScreenContentCallback {
    public final MainAdLoadCallback owner;

    public MainActivityBackCallback(MainAdLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity activity = owner.activity;
        // adSettings is cleared before routing, so the dismissed ad is no longer held.
        activity.adSettings = null;
        try {
            if (!activity.prefs.getBoolean("adfree", false)) {
                if (!activity.prefs.getBoolean("isUpgradeShown", false)) {
                    // A null conditions object or a null inappSplash list skips all upgrade
                    // routing.
                    RemoteConfig conditions = activity.configRepository.getCachedAppConditions();
                    if (conditions != null && conditions.getInappSplash() != null) {
                        // The country code defaults to NA when unset; for example, code IN present
                        // in both inappSplash and onlySubsCities sends the user to a subscription
                        // screen. onlySubsCities is not null-checked, so a null list throws and
                        // the flow falls through to the menu route.
                        if (conditions.getInappSplash().contains(activity.prefs.getString("countrycode", "NA"))
                                && conditions.getOnlySubsCities().contains(activity.prefs.getString("countrycode", "NA"))) {
                            // If the code is also in inappSubBoth, UpgradePro_SubInapp opens;
                            // otherwise UpgradePro opens below.
                            if (conditions.getInappSubBoth() != null && conditions.getInappSubBoth().contains(activity.prefs.getString("countrycode", "NA"))) {
                                Intent intent = new Intent(activity, UpgradePro_SubInapp.class);
                                // monthly is added only when monthlyCities contains the code;
                                // otherwise the extra is absent rather than false.
                                if (conditions.getMonthlyCities() != null && conditions.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA"))) {
                                    intent.putExtra("monthly", true);
                                }
                                intent.putExtra("activityname", "MainActivity");
                                activity.startActivity(intent);
                                // Each upgrade route finishes MainActivity at once and returns, so
                                // the menu launch below is skipped.
                                activity.finish();
                                return;
                            }
                            Intent intent = new Intent(activity, UpgradePro.class);
                            if (conditions.getMonthlyCities() != null && conditions.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA"))) {
                                intent.putExtra("monthly", true);
                            }
                            intent.putExtra("activityname", "MainActivity");
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                        // Codes in inappSplash but not in onlySubsCities reach this check, and
                        // those also in liveInapp get UpgradePro_Inapp.
                        if (conditions.getInappSplash().contains(activity.prefs.getString("countrycode", "NA"))
                                && conditions.getLiveInapp().contains(activity.prefs.getString("countrycode", "NA"))) {
                            Intent intent = new Intent(activity, UpgradePro_Inapp.class);
                            if (conditions.getMonthlyCities() != null && conditions.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA"))) {
                                intent.putExtra("monthly", true);
                            }
                            intent.putExtra("activityname", "MainActivity");
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during routing is printed, and the flow falls through to the menu.
            e.printStackTrace();
        }
        // Default route, also reached when no upgrade condition matched.
        Intent intent = new Intent(activity, MenuActivity2.class);
        intent.putExtra("isLoaded", true);
        activity.startActivity(intent);
        // Unlike the upgrade routes, finish is posted to run 100 ms after the menu starts, on the
        // looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                owner.activity.finish();
            }
        }, 100);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // Only the ad reference is cleared; nothing navigates when the show fails.
        owner.activity.adSettings = null;
    }
}
