package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.List;

/**
 * Shows the lifetime price on LiveLocationUS from the first product of the query result.
 */
public final class LifetimeProductListener implements com.android.billingclient.api.ProductDetailsResponseListener {
    public final LiveLocationUS liveLocation;

    public LifetimeProductListener(LiveLocationUS liveLocationUS) {
        this.liveLocation = liveLocationUS;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, com.android.billingclient.api.QueryProductDetailsResult queryResult) {
        LiveLocationUS liveLocationUS = this.liveLocation;
        liveLocationUS.lastBillingResult = billingResult;
        List list = (List) queryResult.productDetailsList;
        // A null or empty result leaves the price text as it was.
        if (list != null && !list.isEmpty()) {
            liveLocationUS.productDetailsList = list;
            liveLocationUS.productDetails = (com.android.billingclient.api.ProductDetails) list.get(0);
            // Read on the callback thread and captured for the UI runnable; "$9.99" shows "$9.99 /
            // Lifetime (PRO)".
            final String formattedPrice = liveLocationUS.productDetails.getOneTimePurchaseOfferDetails().formattedPrice;
            liveLocationUS.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        LifetimeProductListener.this.liveLocation.oneTimeAmountText.setText(formattedPrice + " / Lifetime (PRO)");
                        // 0 is View.VISIBLE.
                        LifetimeProductListener.this.liveLocation.oneTimeAmountText.setVisibility(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
