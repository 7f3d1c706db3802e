/*
 * Waits for InAppDiscountActivity's billing client to connect, then asks for one-time ("inapp")
 * product details for the activity's addressOfferKey and productId. The response goes to
 * SkuDetailsListener.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;


/**
 * Once InAppDiscountActivity's billing client
 * is connected, asks for the regular address product and the offer product and hands the answer
 * to SkuDetailsListener.
 */
public final class InAppDiscountBillingConnectionListener implements BillingClientStateListener {
    public final InAppDiscountActivity activity;

    public InAppDiscountBillingConnectionListener(InAppDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingClient's OK. Any other setup result starts no query and no
        // retry, and a later disconnect is ignored as well.
        if (billingResult.responseCode == 0) {
            activity.billingClient.queryProductDetailsAsync(UpgradeProBillingConnectionListener.query("inapp", activity.addressOfferKey, activity.productId), new SkuDetailsListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
