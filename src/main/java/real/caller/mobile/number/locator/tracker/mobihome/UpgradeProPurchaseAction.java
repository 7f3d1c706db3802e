/*
 * Sets all six premium flags in the UpgradePro screen's preferences when the purchase's first
 * product id is upgrade_pro, ignoring case. It performs the same check as the in-app screen's
 * upgrade_pro action, but for UpgradePro.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;

public final class UpgradeProPurchaseAction implements Runnable {
    public final UpgradeProOwnedSubscriptionsListener holder;
    public final Purchase purchase;

    public UpgradeProPurchaseAction(UpgradeProOwnedSubscriptionsListener holder, Purchase purchase) {
        this.holder = holder;
        this.purchase = purchase;
    }

    public final void run() {
        UpgradePro upgradePro = (UpgradePro) this.holder.activity;
        Purchase purchase = this.purchase;
        // A null purchase, an empty product list or any other first product id makes run a no-op.
        if (purchase != null && purchase.getProducts().size() > 0 && ((String) purchase.getProducts().get(0)).equalsIgnoreCase("upgrade_pro")) {
            PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "adfree", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "get_address", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "get_address_offer", true);
        }
    }
}
