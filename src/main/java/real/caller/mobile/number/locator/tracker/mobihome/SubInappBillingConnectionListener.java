package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;


/**
 * Once UpgradePro_SubInapp's billing client
 * is connected, asks for the subscription and the lifetime product and hands the answers to
 * UpgradeProBillingListener and UpgradeProLifetimePriceListener; its owned subscriptions go to
 * SubInappOwnedSubscriptionsListener, its one-time products to PurchaseUnlockTask.
 */
public final class SubInappBillingConnectionListener implements f_2 {
    public final UpgradePro_SubInapp activity;
    public final String productId;

    public SubInappBillingConnectionListener(UpgradePro_SubInapp activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(UpgradeProBillingConnectionListener.query("subs", productId), new UpgradeProBillingListener(activity));
            activity.billingClient.d(UpgradeProBillingConnectionListener.query("inapp", activity.unlockPremiumKey), new UpgradeProLifetimePriceListener(activity));
            activity.billingClient.e("subs", new SubInappOwnedSubscriptionsListener(activity));
            activity.billingClient.e("inapp", (result, purchases) -> {
                for (int i = 0; result.a == 0 && purchases != null && i < purchases.size(); i++) {
                    if (purchases.get(i).c() == 1) {
                        activity.runOnUiThread(new PurchaseUnlockTask(new LiveLocationProductDetailsListener(activity), purchases.get(i)));
                    }
                }
            });
        }
    }

    @Override
    public void i() {
    }
}
