/*
 * Handles the Play Billing reply to a product-details query for LiveLocationUS. The billing result
 * is always stored. When at least one product comes back, the list and its first entry are kept,
 * and that entry's one-time price is shown in oneTimeAmountText on the UI thread.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

import java.util.List;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

public final class LifetimeProductListener implements ProductDetailsResponseListener {
    public final LiveLocationUS liveLocation;

    public LifetimeProductListener(LiveLocationUS liveLocationUS) {
        this.liveLocation = liveLocationUS;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        LiveLocationUS liveLocationUS = this.liveLocation;
        // Stored before the list check, so even an empty or null product list leaves the latest
        // billing result on the activity.
        liveLocationUS.lastBillingResult = billingResult;
        List<ProductDetails> list = queryResult.productDetailsList;
        if (list != null && !list.isEmpty()) {
            liveLocationUS.productDetailsList = list;
            liveLocationUS.productDetails = list.get(0);
            final String formattedPrice = liveLocationUS.productDetails.getOneTimePurchaseOfferDetails().formattedPrice;
            // Posting keeps the text and visibility change on the UI thread, which view updates
            // require; a price of "$9.99" shows as "$9.99 / Lifetime (PRO)".
            liveLocationUS.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        LifetimeProductListener.this.liveLocation.oneTimeAmountText.setText(formattedPrice + " / Lifetime (PRO)");
                        LifetimeProductListener.this.liveLocation.oneTimeAmountText.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
