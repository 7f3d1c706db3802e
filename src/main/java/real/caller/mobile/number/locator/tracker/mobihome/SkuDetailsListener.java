/*
 * Receives Play Billing product-details results and applies them to InAppDiscountActivity on the
 * UI thread. It always stores the billing result. The product whose id equals addressOfferKey
 * becomes productDetails and fills priceMainText. The one equal to productId becomes
 * selectedProductDetails and fills priceDiscountText. All other products are ignored.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

/** Receives product-details lookups and shows their prices in the owner activity. */
public final class SkuDetailsListener implements ProductDetailsResponseListener 
{
    public final InAppDiscountActivity activity;

    public SkuDetailsListener(InAppDiscountActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult skuResult) 
    {
        // The billing callback can arrive off the main thread, so all field and view updates are
        // posted to the UI thread in this runnable.
        Runnable runnable = new Runnable() 
	    {
            @Override
            public void run() 
			{
                activity.billingResult = billingResult;
                // A null result is handled like an empty list: only billingResult is updated and
                // no prices change.
                List<ProductDetails> skuDetailsList = skuResult != null ? skuResult.productDetailsList
                        : null;
                // Process the result.
                if (skuDetailsList != null && !skuDetailsList.isEmpty())
                {
                    for (int i = 0;i < skuDetailsList.size();i++)
					{
                        // addressOfferKey is checked first, so if productId equals it, only the
                        // main price label is filled.
                        if (skuDetailsList.get(i).productId.equals(activity.addressOfferKey))
                        {
                            activity.productDetails = skuDetailsList.get(i);
                            // Reads the one-time offer's formattedPrice, the store's localized
                            // price string, and shows it unchanged.
                            String priceMainString = activity.productDetails.getOneTimePurchaseOfferDetails().formattedPrice;
                            activity.priceMainText.setText(priceMainString);

                        }
						else if (activity.productId != null && skuDetailsList.get(i).productId.equals(activity.productId))
						{
                            activity.selectedProductDetails = skuDetailsList.get(i);
                            String discountString = activity.selectedProductDetails.getOneTimePurchaseOfferDetails().formattedPrice;
                            activity.priceDiscountText.setText(discountString);
                        }
                    }
                }
            }
        };
        activity.runOnUiThread(runnable);
    }
}
