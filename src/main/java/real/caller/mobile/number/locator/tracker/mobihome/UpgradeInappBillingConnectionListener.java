/*
 * Reacts to UpgradePro_Inapp's billing connection. On success it queries details of the one-time
 * product named by unlockPremiumSku, which go to LifetimePriceUpdater, along with the owned
 * purchases of both types. Owned subscriptions go to UpgradeInappOwnedSubscriptionsListener. Owned
 * one-time purchases are looped here, and each purchased one is posted to the UI thread as a
 * PurchaseUnlockRunnable around a LiveLocationSettingsSuccessListener.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;


/**
 * Once UpgradePro_Inapp's billing client is
 * connected, asks for the one-time product and hands the answer to LifetimePriceUpdater; its owned
 * subscriptions go to UpgradeInappOwnedSubscriptionsListener, its one-time products to PurchaseUnlockRunnable.
 */
public final class UpgradeInappBillingConnectionListener implements BillingClientStateListener {
    public final UpgradePro_Inapp activity;

    public UpgradeInappBillingConnectionListener(UpgradePro_Inapp activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only the OK code 0 starts the queries. The three run concurrently and may answer in any
        // order.
        if (billingResult.responseCode == 0) {
            activity.billingClient.queryProductDetailsAsync(UpgradeProBillingConnectionListener.query("inapp", activity.unlockPremiumSku), new LifetimePriceUpdater(activity));
            activity.billingClient.queryPurchasesAsync("subs", new real.caller.mobile.number.locator.tracker.mobihome.UpgradeInappOwnedSubscriptionsListener(activity));
            activity.billingClient.queryPurchasesAsync("inapp", (result, purchases) -> {
                // The result code and the null check are folded into the loop condition, so a
                // failed query runs no iteration; state 1 means purchased.
                for (int i = 0; result.responseCode == 0 && purchases != null && i < purchases.size(); i++) {
                    if (purchases.get(i).getPurchaseState() == 1) {
                        activity.runOnUiThread(new PurchaseUnlockRunnable(new real.caller.mobile.number.locator.tracker.mobihome.LiveLocationSettingsSuccessListener(activity), purchases.get(i)));
                    }
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
