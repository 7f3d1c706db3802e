package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.o_2;

import java.util.List;

/** Receives product-details lookups and shows their prices in the owner activity. */
public final class SkuDetailsListener implements k_2 
{
    public final InAppDiscountActivity activity;

    public SkuDetailsListener(InAppDiscountActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public final void i(h_2 billingResult, o_2 skuResult) 
    {
        Runnable runnable = new Runnable() 
	    {
            @Override
            public void run() 
			{
                activity.billingResult = billingResult;
                List<j_2> skuDetailsList = skuResult != null ? (List<j_2>) skuResult.B
                        : null;
                // Process the result.
                if (skuDetailsList != null && !skuDetailsList.isEmpty())
                {
                    for (int i = 0;i < skuDetailsList.size();i++)
					{
                        if (skuDetailsList.get(i).c.equals(activity.addressOfferKey))
                        {
                            activity.productDetails = skuDetailsList.get(i);
                            String priceMainString = activity.productDetails.a().a;
                            activity.priceMainText.setText(priceMainString);

                        }
						else if (activity.productId != null && skuDetailsList.get(i).c.equals(activity.productId))
						{
                            activity.selectedProductDetails = skuDetailsList.get(i);
                            String discountString = activity.selectedProductDetails.a().a;
                            activity.priceDiscountText.setText(discountString);
                        }
                    }
                }
            }
        };
        activity.runOnUiThread(runnable);
    }
}
