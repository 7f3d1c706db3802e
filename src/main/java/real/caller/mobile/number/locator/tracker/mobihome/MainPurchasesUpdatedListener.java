/*
 * Accepts purchase updates for MainActivity's billing client and ignores them; no result or
 * purchase is handled here.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * MainActivity's purchases-updated listener. MainActivity starts no purchase flow, so there is nothing to handle.
 */
public final class MainPurchasesUpdatedListener implements PurchasesUpdatedListener {
    public final int id;

    public MainPurchasesUpdatedListener(int id) {
        this.id = id;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
