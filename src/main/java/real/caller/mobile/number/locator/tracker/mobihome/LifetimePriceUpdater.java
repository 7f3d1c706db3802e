package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.List;

public final class LifetimePriceUpdater implements com.android.billingclient.api.ProductDetailsResponseListener {
    public final UpgradePro_Inapp owner;

    public LifetimePriceUpdater(UpgradePro_Inapp owner) {
        this.owner = owner;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, com.android.billingclient.api.QueryProductDetailsResult skuDetailsResult) {
        List<com.android.billingclient.api.ProductDetails> skuDetails;
        owner.billingResult = billingResult;
        skuDetails = (List<com.android.billingclient.api.ProductDetails>) skuDetailsResult.productDetailsList;
        if (skuDetails == null || skuDetails.isEmpty()) return;
        owner.skuDetailsList = skuDetails;
        owner.skuDetails = skuDetails.get(0);
        String formattedPrice = owner.skuDetails.getOneTimePurchaseOfferDetails().formattedPrice;
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.bottomTextInapp.setText(formattedPrice + " / Lifetime");
            }
        });
    }
}
