/*
 * Grants premium access in the UpgradePro screen's preferences for an owned product. It reads only
 * the first product id of the purchase. If that id is get_address, ads_free, unlock_premium or
 * unlock_premium_offer, ignoring case, it sets all six flags to true: unlock_premium,
 * unlock_premium_offer, adfree, get_address, upgrade_pro and get_address_offer. A null purchase,
 * an empty product list or any other id changes nothing.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;

public final class PurchaseUnlockAction implements Runnable {
    public final UpgradeProOwnedProductsListener holder;
    public final Purchase purchase;

    public PurchaseUnlockAction(UpgradeProOwnedProductsListener holder, Purchase purchase) {
        this.holder = holder;
        this.purchase = purchase;
    }

    public final void run() {
        // The holder's activity is cast to UpgradePro, so this action fits only listeners whose
        // activity is that screen.
        UpgradePro upgradePro = (UpgradePro) this.holder.activity;
        Purchase purchase = this.purchase;
        // Only products.get(0) is checked, so a purchase carrying several products is judged by
        // its first one alone.
        if (purchase != null && purchase.getProducts().size() > 0) {
            // Every branch writes the same six flags, only in a different order in the last
            // branch, so the end state is the same whichever listed id matched.
            if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("get_address")) {
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium_offer", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "adfree", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "upgrade_pro", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address_offer", true);
            } else if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("ads_free")) {
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium_offer", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "adfree", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "upgrade_pro", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address_offer", true);
            } else if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("unlock_premium")) {
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium_offer", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "adfree", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "upgrade_pro", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address_offer", true);
            } else if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("unlock_premium_offer")) {
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "get_address_offer", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium_offer", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "upgrade_pro", true);
                PrefUtils.putBooleanPref(upgradePro.prefs, "adfree", true);
            }
        }
    }
}
