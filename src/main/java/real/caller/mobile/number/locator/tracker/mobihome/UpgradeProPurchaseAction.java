package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.kk;

public final class UpgradeProPurchaseAction implements Runnable {
    public final kk holder;
    public final Purchase purchase;

    public UpgradeProPurchaseAction(kk holder, Purchase purchase) {
        this.holder = holder;
        this.purchase = purchase;
    }

    public final void run() {
        UpgradePro upgradePro = (UpgradePro) this.holder.B;
        Purchase purchase = this.purchase;
        if (purchase != null && purchase.b().size() > 0 && ((String) purchase.b().get(0)).equalsIgnoreCase("upgrade_pro")) {
            PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "unlock_premium_offer", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "adfree", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "get_address", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "upgrade_pro", true);
            PrefUtils.putBooleanPref(upgradePro.prefs, "get_address_offer", true);
        }
    }
}
