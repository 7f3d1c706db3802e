/*
 * After MainActivity's billing client connects, runs two owned-purchase queries, one for "inapp"
 * and one for "subs". Every purchased item from either list is passed through both unlockers.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;


/**
 * MainActivity's billing-connection listener. Once connected it
 * asks for the owned one-time products and subscriptions and restores every purchased one through
 * MainPurchaseUnlocker and MainUpgradeProUnlocker, which hold this listener for its activity.
 */
public final class MainBillingConnectionListener implements BillingClientStateListener {
    public final MainActivity activity;

    public MainBillingConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.responseCode != 0) {
            return;
        }
        // The two queries are asynchronous and independent. Their callbacks can arrive in either
        // order, and each one handles only its own list.
        for (String type : new String[] {"inapp", "subs"}) {
            activity.billingClient.queryPurchasesAsync(type, (result, purchases) -> {
                // A failed query or a null list unlocks nothing for that product type, while the
                // other type's query is unaffected.
                if (result.responseCode != 0 || purchases == null) {
                    return;
                }
                for (Purchase purchase : purchases) {
                    // State 1 is Purchase.PurchaseState.PURCHASED; pending (2) and unspecified (0)
                    // purchases are skipped.
                    if (purchase.getPurchaseState() == 1) {
                        // Both unlockers run for every purchased item, in this order. Each gets
                        // this listener, through which it reaches the activity, and the purchase.
                        new MainPurchaseUnlocker(this, purchase).run();
                        new MainUpgradeProUnlocker(this, purchase).run();
                    }
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
