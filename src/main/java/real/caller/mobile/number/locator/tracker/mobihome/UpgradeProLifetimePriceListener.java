/*
 * Handles the one-time product query for UpgradePro_SubInapp. It records the billing result, keeps
 * the product list and the first product, and shows that product's one-time price in inappText on
 * the main thread.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

public final class UpgradeProLifetimePriceListener implements ProductDetailsResponseListener {
    public final UpgradePro_SubInapp activity;

    public UpgradeProLifetimePriceListener(final UpgradePro_SubInapp activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        activity.billingResult = billingResult;
        List<ProductDetails> productDetailsList = productDetailsResult.productDetailsList;
        // A null or empty list leaves inappText unchanged, although billingResult is still
        // updated.
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            activity.productDetailsList = productDetailsList;
            activity.lifetimeDetails = productDetailsList.get(0);
            // The price is read on the callback thread into a final local, which the posted
            // Runnable then uses; "$19.99" appears as "$19.99 / Lifetime Access".
            final String price = activity.lifetimeDetails.getOneTimePurchaseOfferDetails().formattedPrice;
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.inappText.setText(price + " / Lifetime Access");
                }
            });
        }
    }
}
