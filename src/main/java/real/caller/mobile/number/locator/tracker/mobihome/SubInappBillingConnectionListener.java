/*
 * Reacts to the billing connection of UpgradePro_SubInapp. When setup succeeds it fires four
 * independent async queries: details of the subscription named by productId, details of the
 * one-time product named by unlockPremiumKey, owned subscriptions and owned one-time products.
 * Each answer arrives on its own listener, in no fixed order. Owned one-time purchases are looped
 * here, and each purchased one is posted to the UI thread inside a PurchaseUnlockTask.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;


/**
 * Once UpgradePro_SubInapp's billing client
 * is connected, asks for the subscription and the lifetime product and hands the answers to
 * UpgradeProBillingListener and UpgradeProLifetimePriceListener; its owned subscriptions go to
 * SubInappOwnedSubscriptionsListener, its one-time products to PurchaseUnlockTask.
 */
public final class SubInappBillingConnectionListener implements BillingClientStateListener {
    public final UpgradePro_SubInapp activity;
    public final String productId;

    public SubInappBillingConnectionListener(UpgradePro_SubInapp activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the billing library's OK code; any other result starts no query, and the disconnect
        // callback is empty.
        if (billingResult.responseCode == 0) {
            activity.billingClient.queryProductDetailsAsync(UpgradeProBillingConnectionListener.query("subs", productId), new UpgradeProBillingListener(activity));
            activity.billingClient.queryProductDetailsAsync(UpgradeProBillingConnectionListener.query("inapp", activity.unlockPremiumKey), new UpgradeProLifetimePriceListener(activity));
            activity.billingClient.queryPurchasesAsync("subs", new SubInappOwnedSubscriptionsListener(activity));
            activity.billingClient.queryPurchasesAsync("inapp", (result, purchases) -> {
                // The result code and the null check sit in the loop condition, so a failed or
                // null answer runs zero iterations. Purchase state 1 is the library's PURCHASED
                // state, so pending purchases are passed over.
                for (int i = 0; result.responseCode == 0 && purchases != null && i < purchases.size(); i++) {
                    if (purchases.get(i).getPurchaseState() == 1) {
                        activity.runOnUiThread(new PurchaseUnlockTask(new LiveLocationProductDetailsListener(activity), purchases.get(i)));
                    }
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
