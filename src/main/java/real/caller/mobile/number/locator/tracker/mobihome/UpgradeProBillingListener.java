/*
 * Handles the subscription product query for UpgradePro_SubInapp and turns the returned pricing
 * into button and footer text. On a non-empty result it stores the list and the first product. It
 * then finds the offer whose basePlanId matches currentProductId, ignoring case, and takes that
 * offer's token and pricing phases. After that it posts the UI work to the main thread. Two or
 * more phases are shown as a trial followed by a recurring price; one phase is shown as a plain
 * recurring price. billingResult is stored even when no products come back.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

public final class UpgradeProBillingListener implements ProductDetailsResponseListener {
    public final UpgradePro_SubInapp activity;

    public UpgradeProBillingListener(final UpgradePro_SubInapp activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        activity.billingResult = billingResult;
        List<ProductDetails> productDetailsList = productDetailsResult.productDetailsList;
        // A null or empty list leaves the stored details and the UI unchanged.
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            activity.subscriptionDetailsList = productDetailsList;
            activity.subscriptionDetails = productDetailsList.get(0);
            // The loop stops at the first matching base plan. If no plan matches, offerToken and
            // pricingPhases keep the values they had before.
            for (int i = 0; i < activity.subscriptionDetails.subscriptionOfferDetails.size(); i++) {
                if (activity.subscriptionDetails.subscriptionOfferDetails.get(i).basePlanId.equalsIgnoreCase(activity.currentProductId)) {
                    activity.offerToken = activity.subscriptionDetails.subscriptionOfferDetails.get(i).offerToken;
                    activity.pricingPhases = activity.subscriptionDetails.subscriptionOfferDetails.get(i).pricingPhases.pricingPhaseList;
                    break;
                }
            }
            // Billing callbacks can arrive off the main thread, so view updates are posted with
            // runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // With two or more phases, phase 0 is taken as the trial price and phase 1 as
                    // the recurring price; later phases are ignored.
                    if(activity.pricingPhases != null && activity.pricingPhases.size() >= 2){
                        // The outer try catches failures while reading phase 0, such as a null
                        // formattedPrice, so the posted Runnable never throws on the UI thread.
                        try {
                            // A first phase priced "Free" (in any case) selects the free-trial
                            // wording; any other trial price goes to the paid-trial branch.
                            if(((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).formattedPrice.equalsIgnoreCase("Free")){
                                try {
                                    activity.purchaseButton.setText("START FREE TRAIL");
                                    // buttonPriceText is filled only while it is still null, so a
                                    // value set earlier is kept.
                                    if(activity.buttonPriceText == null){
                                        activity.buttonPriceText = "START FREE TRAIL";
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    final String priceText;
                                    // Monthly wording needs the "monthly" extra to be both present
                                    // and true; otherwise weekly wording is used.
                                    if(activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)){
                                        priceText = "$$$ 3-day trail, then --- monthly";
                                    } else {
                                        priceText = "$$$ 3-day trail, then --- weekly";
                                    }
                                    // The placeholders are replaced in two steps. With phases
                                    // "Free" and "$4.99" and the monthly extra, "$$$ 3-day trail,
                                    // then --- monthly" becomes "Free 3-day trail, then $4.99
                                    // monthly".
                                    final String formattedPrice = priceText.replace("$$$", ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).formattedPrice);
                                    activity.bottomText1.setText(formattedPrice.replace("---", ((ProductDetails.PricingPhase) activity.pricingPhases.get(1)).formattedPrice));
                                    // The renewal wording depends on planType equal to 2, not on
                                    // the intent extra that chose the wording above.
                                    if(activity.planType == 2){
                                        activity.bottomText2.setText("Auto-renews monthly. Cancel anytime.");
                                        activity.bottomText3.setText("Auto-renews monthly. Cancel anytime.");
                                    } else {
                                        activity.bottomText2.setText("Auto-renews weekly. Cancel anytime.");
                                        activity.bottomText3.setText("Auto-renews weekly. Cancel anytime.");
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    activity.purchaseButton.setText("CONTINUE");
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    final String priceText;
                                    if(activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)){
                                        priceText = "3-day trail for $$$, then --- monthly";
                                    } else {
                                        priceText = "3-day trail for $$$, then --- weekly";
                                    }
                                    // With phases "$0.99" and "$4.99" and no monthly extra, the
                                    // result is "3-day trail for $0.99, then $4.99 weekly".
                                    final String formattedPrice = priceText.replace("$$$", ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).formattedPrice);
                                    activity.bottomText1.setText(formattedPrice.replace("---", ((ProductDetails.PricingPhase) activity.pricingPhases.get(1)).formattedPrice));
                                    if(activity.planType == 2){
                                        activity.bottomText2.setText("Auto-renews monthly. Cancel anytime.");
                                        activity.bottomText3.setText("Auto-renews monthly. Cancel anytime.");
                                    } else {
                                        activity.bottomText2.setText("Auto-renews weekly. Cancel anytime.");
                                        activity.bottomText3.setText("Auto-renews weekly. Cancel anytime.");
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } else if(activity.pricingPhases != null && activity.pricingPhases.size() == 1){
                        try {
                            activity.purchaseButton.setText("Continue");
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            final String priceText;
                            if(activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)){
                                priceText = "--- monthly";
                            } else {
                                priceText = "--- weekly";
                            }
                            final String formattedPrice = priceText.replace("---", ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).formattedPrice);
                            activity.bottomText1.setText(formattedPrice);
                            if(activity.planType == 2){
                                activity.bottomText2.setText("Auto-renews monthly. Cancel anytime.");
                                activity.bottomText3.setText("Auto-renews monthly. Cancel anytime.");
                            } else {
                                activity.bottomText2.setText("Auto-renews weekly. Cancel anytime.");
                                activity.bottomText3.setText("Auto-renews weekly. Cancel anytime.");
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
