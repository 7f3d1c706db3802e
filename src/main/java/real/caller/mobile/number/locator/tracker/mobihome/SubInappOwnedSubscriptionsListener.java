/*
 * Handles the answer to UpgradePro_SubInapp's owned-subscription query. For every purchased
 * subscription it posts one UpgradeProUnlocker to the activity's UI thread, so the unlock work
 * touches views on the right thread.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;


/**
 * The answer to UpgradePro_SubInapp's query of owned
 * subscriptions; each purchased one goes to UpgradeProUnlocker, which reads the screen from activity.
 */
public final class SubInappOwnedSubscriptionsListener implements PurchasesResponseListener {
    /**
     * Typed as Object but cast to Activity when posting, so the owner passed in must be an
     * Activity; UpgradeProUnlocker reaches the screen back through this field.
     */
    public final Object activity;

    public SubInappOwnedSubscriptionsListener(Object owner) {
        activity = owner;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK code or a null list ends the handling with nothing unlocked.
        if (billingResult.responseCode != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // State 1 is PURCHASED. Each match gets its own runnable, so two owned subscriptions
            // post two unlocks.
            if (purchase.getPurchaseState() == 1) {
                ((Activity) activity).runOnUiThread(new UpgradeProUnlocker(this, purchase));
            }
        }
    }
}
