/*
 * Grants premium access on the in-app upgrade screen for an owned upgrade_pro purchase. When the
 * purchase's first product id equals upgrade_pro, ignoring case, it sets all six premium flags in
 * that screen's preferences to true.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;

public final class UpgradeInappPurchaseAction implements Runnable {
    public final real.caller.mobile.number.locator.tracker.mobihome.UpgradeInappOwnedSubscriptionsListener pager;
    public final Purchase purchase;

    public UpgradeInappPurchaseAction(real.caller.mobile.number.locator.tracker.mobihome.UpgradeInappOwnedSubscriptionsListener pager, Purchase purchase) {
        this.pager = pager;
        this.purchase = purchase;
    }

    public final void run() {
        // The listener's activity is cast to UpgradePro_Inapp, and its prefs receive the flags.
        UpgradePro_Inapp upgradePro_Inapp = (UpgradePro_Inapp) this.pager.activity;
        Purchase purchase = this.purchase;
        // A null purchase, an empty product list or any other first id leaves the preferences
        // untouched.
        if (purchase != null && purchase.getProducts().size() > 0 && ((String) purchase.getProducts().get(0)).equalsIgnoreCase("upgrade_pro")) {
            PrefUtils.putBooleanPref(upgradePro_Inapp.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(upgradePro_Inapp.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(upgradePro_Inapp.prefs, "adfree", true);
            PrefUtils.putBooleanPref(upgradePro_Inapp.prefs, "get_address", true);
            PrefUtils.putBooleanPref(upgradePro_Inapp.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(upgradePro_Inapp.prefs, "get_address_offer", true);
        }
    }
}
