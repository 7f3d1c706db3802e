/*
 * Handles the Play Billing reply for the subscription shown on UpgradePro. It stores the billing
 * result and keeps the returned list and its first product. It then searches that product's offers
 * for the base plan equal to skuId, ignoring case, and takes that offer's token and pricing
 * phases. A UI-thread runnable then sets the buy button text and the bottom price line from those
 * phases, with weekly or monthly wording chosen by the intent's "monthly" extra.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.ArrayList;
import java.util.List;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

public final class ProductDetailsUpdater implements ProductDetailsResponseListener {
    public final UpgradePro upgradePro;

    public ProductDetailsUpdater(UpgradePro upgradePro) {
        this.upgradePro = upgradePro;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        // Stored first, so the latest result is kept even when no products come back.
        upgradePro.billingResult = billingResult;
        List<ProductDetails> list = queryResult.productDetailsList;
        if (list != null && !list.isEmpty()) {
            upgradePro.skuDetailsList = list;
            upgradePro.selectedProduct = list.get(0);
            // Take the offer token and pricing phases of the offer for the selected base plan
            for (int i = 0; i < upgradePro.selectedProduct.subscriptionOfferDetails.size(); i++) {
                if (upgradePro.selectedProduct.subscriptionOfferDetails.get(i).basePlanId.equalsIgnoreCase(upgradePro.skuId)) {
                    upgradePro.offerToken = upgradePro.selectedProduct.subscriptionOfferDetails.get(i).offerToken;
                    upgradePro.productDetailsList = upgradePro.selectedProduct.subscriptionOfferDetails.get(i).pricingPhases.pricingPhaseList;
                    // The first matching offer wins; if none matches, offerToken and
                    // productDetailsList keep whatever they held before.
                    break;
                }
            }
            upgradePro.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    UpgradePro activity = ProductDetailsUpdater.this.upgradePro;
                    // With two or more phases, phase 0 fills the $$$ placeholder and phase 1 fills
                    // ---; later phases are not shown.
                    if (activity.productDetailsList != null && activity.productDetailsList.size() >= 2) {
                        try {
                            // A first phase priced "Free" selects the free-trial wording; phases
                            // "Free" and "$4.99" give "Free 3-day trail, then $4.99 weekly".
                            if (((ProductDetails.PricingPhase) activity.productDetailsList.get(0)).formattedPrice.equalsIgnoreCase("Free")) {
                                try {
                                    activity.buttonBuy.setText("START FREE TRAIL");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String template = "$$$ 3-day trail, then --- weekly";
                                // The monthly wording needs the extra to be both present and true;
                                // a missing extra falls back to weekly.
                                if (activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)) {
                                    template = "$$$ 3-day trail, then --- monthly";
                                }
                                activity.bottomText1.setText(template.replace("$$$", ((ProductDetails.PricingPhase) activity.productDetailsList.get(0)).formattedPrice).replace("---", ((ProductDetails.PricingPhase) activity.productDetailsList.get(1)).formattedPrice));
                                return;
                            }
                            // A paid first phase, such as "$0.99" followed by "$4.99", gives
                            // "3-day trail for $0.99, then $4.99 weekly", and the button reads
                            // CONTINUE.
                            try {
                                activity.buttonBuy.setText("CONTINUE");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String template = "3-day trail for $$$, then --- weekly";
                            if (activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)) {
                                template = "3-day trail for $$$, then --- monthly";
                            }
                            activity.bottomText1.setText(template.replace("$$$", ((ProductDetails.PricingPhase) activity.productDetailsList.get(0)).formattedPrice).replace("---", ((ProductDetails.PricingPhase) activity.productDetailsList.get(1)).formattedPrice));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    ArrayList pricingPhases = activity.productDetailsList;
                    // With exactly one phase only that price is shown, for example "Just $4.99
                    // weekly"; an empty or null phase list changes nothing.
                    if (pricingPhases != null && pricingPhases.size() == 1) {
                        try {
                            activity.buttonBuy.setText("Continue");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String template = "Just --- weekly";
                            if (activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)) {
                                template = "Just --- monthly";
                            }
                            activity.bottomText1.setText(template.replace("---", ((ProductDetails.PricingPhase) activity.productDetailsList.get(0)).formattedPrice));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            });
        }
    }
}
