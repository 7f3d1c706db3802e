/*
 * Receives the answer to LiveLocation's product-details query. It records the BillingResult every
 * time, but records the first ProductDetails only when the list has entries.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.ProductDetailsResponseListener;


/**
 * LiveLocation's product-details listener
 * (BillingSetupListener queries get_address with it): keeps the result and the first product's
 * details for the Get Address click. activity is the owner; PurchaseUnlockTask also uses it as a holder
 * of an UpgradePro_SubInapp.
 */
public final class LiveLocationProductDetailsListener implements ProductDetailsResponseListener {
    public final Object activity;

    public LiveLocationProductDetailsListener(Object owner) {
        activity = owner;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        LiveLocation liveLocation = (LiveLocation) activity;
        // The result is stored even when the query fails, so a reader can check its response code
        // before trusting productDetails.
        liveLocation.billingResult = billingResult;
        // A null or empty list leaves productDetails as an earlier response set it, which may
        // still be null.
        if (result.productDetailsList != null && !result.productDetailsList.isEmpty()) {
            liveLocation.productDetails = result.productDetailsList.get(0);
        }
    }
}
