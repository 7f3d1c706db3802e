package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;


/**
 * Once UpgradePro_Inapp's billing client is
 * connected, asks for the one-time product and hands the answer to LifetimePriceUpdater; its owned
 * subscriptions go to the viewpager2 d_2 holder, its one-time products to PurchaseUnlockRunnable.
 */
public final class UpgradeInappBillingConnectionListener implements f_2 {
    public final UpgradePro_Inapp activity;

    public UpgradeInappBillingConnectionListener(UpgradePro_Inapp activity) {
        this.activity = activity;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(UpgradeProBillingConnectionListener.query("inapp", activity.unlockPremiumSku), new LifetimePriceUpdater(activity));
            activity.billingClient.e("subs", new real.caller.mobile.number.locator.tracker.mobihome.UpgradeInappOwnedSubscriptionsListener(activity));
            activity.billingClient.e("inapp", (result, purchases) -> {
                for (int i = 0; result.a == 0 && purchases != null && i < purchases.size(); i++) {
                    if (purchases.get(i).c() == 1) {
                        activity.runOnUiThread(new PurchaseUnlockRunnable(new real.caller.mobile.number.locator.tracker.mobihome.LiveLocationSettingsSuccessListener(activity), purchases.get(i)));
                    }
                }
            });
        }
    }

    @Override
    public void i() {
    }
}
