package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.o_2;


/**
 * LiveLocation's product-details listener
 * (BillingSetupListener queries get_address with it): keeps the result and the first product's
 * details for the Get Address click. activity is the owner; PurchaseUnlockTask also uses it as a holder
 * of an UpgradePro_SubInapp.
 */
public final class LiveLocationProductDetailsListener implements com.android.billingclient.api.k_2 {
    public final Object activity;

    public LiveLocationProductDetailsListener(Object owner) {
        activity = owner;
    }

    @Override
    public final void i(h_2 billingResult, o_2 result) {
        LiveLocation liveLocation = (LiveLocation) activity;
        liveLocation.billingResult = billingResult;
        if (result.B != null && !result.B.isEmpty()) {
            liveLocation.productDetails = result.B.get(0);
        }
    }
}
