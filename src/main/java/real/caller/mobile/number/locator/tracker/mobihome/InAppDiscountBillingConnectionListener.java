package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;


/**
 * Once InAppDiscountActivity's billing client
 * is connected, asks for the regular address product and the offer product and hands the answer
 * to SkuDetailsListener.
 */
public final class InAppDiscountBillingConnectionListener implements f_2 {
    public final InAppDiscountActivity activity;

    public InAppDiscountBillingConnectionListener(InAppDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(UpgradeProBillingConnectionListener.query("inapp", activity.addressOfferKey, activity.productId), new SkuDetailsListener(activity));
        }
    }

    @Override
    public void i() {
    }
}
