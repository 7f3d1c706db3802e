package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.Handler;

public final class MainActivityBackCallback extends androidx.activity.result.b_2 {
    public final MainAdLoadCallback owner;

    public MainActivityBackCallback(MainAdLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void u() {
        MainActivity activity = owner.activity;
        activity.adSettings = null;
        try {
            if (!activity.prefs.getBoolean("adfree", false)) {
                if (!activity.prefs.getBoolean("isUpgradeShown", false)) {
                    AppConditions conditions = activity.configRepository.getConditions();
                    if (conditions != null && conditions.getUpgradeCountries() != null) {
                        if (conditions.getUpgradeCountries().contains(activity.prefs.getString("countrycode", "NA"))
                                && conditions.getSubscriptionCountries().contains(activity.prefs.getString("countrycode", "NA"))) {
                            if (conditions.getSubInappCountries() != null && conditions.getSubInappCountries().contains(activity.prefs.getString("countrycode", "NA"))) {
                                Intent intent = new Intent(activity, UpgradePro_SubInapp.class);
                                if (conditions.getMonthlyCountries() != null && conditions.getMonthlyCountries().contains(activity.prefs.getString("countrycode", "NA"))) {
                                    intent.putExtra("monthly", true);
                                }
                                intent.putExtra("activityname", "MainActivity");
                                activity.startActivity(intent);
                                activity.finish();
                                return;
                            }
                            Intent intent = new Intent(activity, UpgradePro.class);
                            if (conditions.getMonthlyCountries() != null && conditions.getMonthlyCountries().contains(activity.prefs.getString("countrycode", "NA"))) {
                                intent.putExtra("monthly", true);
                            }
                            intent.putExtra("activityname", "MainActivity");
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                        if (conditions.getUpgradeCountries().contains(activity.prefs.getString("countrycode", "NA"))
                                && conditions.getInappCountries().contains(activity.prefs.getString("countrycode", "NA"))) {
                            Intent intent = new Intent(activity, UpgradePro_Inapp.class);
                            if (conditions.getMonthlyCountries() != null && conditions.getMonthlyCountries().contains(activity.prefs.getString("countrycode", "NA"))) {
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
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, MenuActivity2.class);
        intent.putExtra("isLoaded", true);
        activity.startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                owner.activity.finish();
            }
        }, 100);
    }

    @Override
    public final void v() {
        owner.activity.adSettings = null;
    }
}
