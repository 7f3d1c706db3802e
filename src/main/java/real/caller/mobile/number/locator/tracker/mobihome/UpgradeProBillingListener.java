package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.o_2;

import java.util.List;

public final class UpgradeProBillingListener implements k_2 {
    public final UpgradePro_SubInapp activity;

    public UpgradeProBillingListener(final UpgradePro_SubInapp activity) {
        this.activity = activity;
    }

    @Override
    public final void i(h_2 billingResult, o_2 productDetailsResult) {
        activity.billingResult = billingResult;
        List productDetailsList = (List) productDetailsResult.B;
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            activity.subscriptionDetailsList = productDetailsList;
            activity.subscriptionDetails = (j_2) productDetailsList.get(0);
            for (int i = 0; i < activity.subscriptionDetails.h.size(); i++) {
                if (((j_2.d_2) activity.subscriptionDetails.h.get(i)).a.equalsIgnoreCase(activity.currentProductId)) {
                    activity.offerToken = ((j_2.d_2) activity.subscriptionDetails.h.get(i)).c;
                    activity.pricingPhases = ((j_2.d_2) activity.subscriptionDetails.h.get(i)).d.a;
                    break;
                }
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if(activity.pricingPhases != null && activity.pricingPhases.size() >= 2){
                        try {
                            if(((j_2.b_2) activity.pricingPhases.get(0)).a.equalsIgnoreCase("Free")){
                                try {
                                    activity.purchaseButton.setText("START FREE TRAIL");
                                    if(activity.buttonPriceText == null){
                                        activity.buttonPriceText = "START FREE TRAIL";
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    final String priceText;
                                    if(activity.getIntent().hasExtra("monthly") && activity.getIntent().getBooleanExtra("monthly", false)){
                                        priceText = "$$$ 3-day trail, then --- monthly";
                                    } else {
                                        priceText = "$$$ 3-day trail, then --- weekly";
                                    }
                                    final String formattedPrice = priceText.replace("$$$", ((j_2.b_2) activity.pricingPhases.get(0)).a);
                                    activity.bottomText1.setText(formattedPrice.replace("---", ((j_2.b_2) activity.pricingPhases.get(1)).a));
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
                                    final String formattedPrice = priceText.replace("$$$", ((j_2.b_2) activity.pricingPhases.get(0)).a);
                                    activity.bottomText1.setText(formattedPrice.replace("---", ((j_2.b_2) activity.pricingPhases.get(1)).a));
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
                            final String formattedPrice = priceText.replace("---", ((j_2.b_2) activity.pricingPhases.get(0)).a);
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
