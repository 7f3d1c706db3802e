/*
 * Turns a completed purchase into unlocked features by writing boolean flags to UpgradePro_Inapp's
 * preferences. The purchase's first product id, compared ignoring case, picks the branch.
 * get_address, ads_free, unlock_premium and unlock_premium_offer all set the same six flags to
 * true, and any other id writes nothing. The holder's activity must be an UpgradePro_Inapp,
 * because it is cast without a check.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;

public final class PurchaseUnlockRunnable implements Runnable {
    /**
     * Only the holder's activity field is used.
     */
    public final real.caller.mobile.number.locator.tracker.mobihome.LiveLocationSettingsSuccessListener holder;
    public final Purchase purchase;

    public PurchaseUnlockRunnable(real.caller.mobile.number.locator.tracker.mobihome.LiveLocationSettingsSuccessListener holder, Purchase purchase) {
        this.holder = holder;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        UpgradePro_Inapp inapp = (UpgradePro_Inapp) holder.activity;
        Purchase purchase = this.purchase;
        // A null purchase, or one with no products, returns with nothing written.
        if (purchase == null || purchase.getProducts().size() <= 0) return;

        // Only the first product is examined, so a purchase with products [ads_free, x] takes the
        // ads_free branch alone.
        if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("get_address")) {
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(inapp.prefs, "adfree", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address", true);
            PrefUtils.putBooleanPref(inapp.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address_offer", true);
            // Returning here stops later branches from being tested once one has matched.
            return;
        }
        if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("ads_free")) {
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(inapp.prefs, "adfree", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address", true);
            PrefUtils.putBooleanPref(inapp.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address_offer", true);
            return;
        }
        if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("unlock_premium")) {
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(inapp.prefs, "adfree", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address", true);
            PrefUtils.putBooleanPref(inapp.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address_offer", true);
            return;
        }
        // This branch writes the same six flags in a different order, so the final state matches
        // the branches above.
        if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("unlock_premium_offer")) {
            PrefUtils.putBooleanPref(inapp.prefs, "get_address", true);
            PrefUtils.putBooleanPref(inapp.prefs, "get_address_offer", true);
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(inapp.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(inapp.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(inapp.prefs, "adfree", true);
        }
    }
}
