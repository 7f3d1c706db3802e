/*
 * Handles a Play Billing product details query for UpgradePro_Inapp: it keeps the result and the
 * first product on the screen, then shows that product's one-time price with a Lifetime suffix on
 * the UI thread.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.List;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

public final class LifetimePriceUpdater implements ProductDetailsResponseListener {
    public final UpgradePro_Inapp owner;

    public LifetimePriceUpdater(UpgradePro_Inapp owner) {
        this.owner = owner;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult skuDetailsResult) {
        List<ProductDetails> skuDetails;
        // The billing result is stored even when no products come back.
        owner.billingResult = billingResult;
        skuDetails = skuDetailsResult.productDetailsList;
        // A null or empty list returns early, leaving earlier product fields and the price text as
        // they were.
        if (skuDetails == null || skuDetails.isEmpty()) return;
        owner.skuDetailsList = skuDetails;
        owner.skuDetails = skuDetails.get(0);
        String formattedPrice = owner.skuDetails.getOneTimePurchaseOfferDetails().formattedPrice;
        // The view is only touched through runOnUiThread; for example, a formatted price of $4.99
        // shows as "$4.99 / Lifetime".
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.bottomTextInapp.setText(formattedPrice + " / Lifetime");
            }
        });
    }
}
