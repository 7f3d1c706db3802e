/*
 * Runs two independent steps, each in its own try block, so a failure in the report still lets
 * analytics run. It first builds a twelve-string argument array from UpgradePro and starts
 * ActivateTask on the shared AsyncTask thread pool. It then walks skuDetailsList for the product
 * whose id equals proProductId and, within it, each offer whose base plan equals skuId. Prices are
 * derived from that offer's pricing phases, and the resulting event is sent both to Firebase
 * Analytics and, through EventRouter's executor, as a LocationSaveRunnable.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import com.android.billingclient.api.ProductDetails;

/**
 * After a purchase, sends the purchase details to ActivateTask, then logs a trial-start or
 * subscription-start event for each matching base plan.
 */
public final class PurchaseAnalyticsTask implements Runnable {
    public final UpgradePro upgradePro;
    public final Purchase purchase;

    public PurchaseAnalyticsTask(UpgradePro upgradePro, Purchase purchase) {
        this.upgradePro = upgradePro;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        try {
            UpgradePro.ActivateTask reportTask = upgradePro.new ActivateTask();
            // THREAD_POOL_EXECUTOR lets the report run in parallel with other AsyncTasks instead
            // of queuing behind them on the serial default.
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            String priceString = upgradePro.priceString;
            String currencyCode = upgradePro.currencyCode;
            String planId = upgradePro.planId;
            String orderId = upgradePro.orderId;
            String productTitle = upgradePro.productTitle;
            String trialPeriod = upgradePro.trialPeriod;
            String introPrice = upgradePro.introPrice;
            String purchaseToken = upgradePro.purchaseToken;
            // Concatenating with "" turns purchaseTime and purchaseState into strings, since the
            // argument array holds only Strings.
            String purchaseTime = "" + upgradePro.purchaseTime;
            String purchaseState = "" + upgradePro.purchaseState;
            String fullPriceString = upgradePro.fullPriceString;
            // ActivateTask reads these by position: index 5 holds the constant "186", and the
            // other eleven entries come from UpgradePro in the order read above.
            reportTask.executeOnExecutor(executor, new String[]{priceString, currencyCode, planId, orderId, productTitle, "186", trialPeriod, introPrice, purchaseToken, purchaseTime, purchaseState, fullPriceString});
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Without product details there is nothing to match, so only the report above is sent.
            if (upgradePro.skuDetailsList == null) {
                return;
            }
            Iterator<ProductDetails> iterator = upgradePro.skuDetailsList.iterator();
            while (true) {
                // Reset on every product, so a billing period from an earlier match never carries
                // over.
                String billingPeriod = "NA";
                if (!iterator.hasNext()) {
                    return;
                }
                ProductDetails productDetails = iterator.next();
                // Only the product matching proProductId with at least one subscription offer is
                // examined; products without subscription offers are skipped.
                if (productDetails.productId.equals(upgradePro.proProductId) && productDetails.subscriptionOfferDetails != null && !productDetails.subscriptionOfferDetails.isEmpty()) {
                    Iterator offerIterator = productDetails.subscriptionOfferDetails.iterator();
                    while (offerIterator.hasNext()) {
                        ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) offerIterator.next();
                        // There is no break after a match, so every offer under base plan skuId is
                        // handled, and a plan with several offers logs one event per offer.
                        if (offerDetails.basePlanId.equals(upgradePro.skuId)) {
                            ArrayList<ProductDetails.PricingPhase> pricingPhases = offerDetails.pricingPhases.pricingPhaseList;
                            if (pricingPhases != null && !pricingPhases.isEmpty()) {
                                ProductDetails.PricingPhase firstPhase = pricingPhases.get(0);
                                // Micros are millionths of the currency unit, so 4990000 micros
                                // becomes 4.99.
                                double firstPhasePrice = firstPhase.priceAmountMicros / 1000000.0d;
                                String currency = firstPhase.priceCurrencyCode;
                                // A missing currency code falls back to "USD", so the event and
                                // the country checks below still have a value.
                                if (currency == null) {
                                    currency = "USD";
                                }
                                String countryCode = upgradePro.prefs.getString("countrycode", "NA");
                                double maxPhasePrice = 0.0d;
                                // The highest phase price is treated as the full price: for phases
                                // 0 and 4.99 it is 4.99, which is what marks the purchase as a
                                // free trial below.
                                for (ProductDetails.PricingPhase phase : pricingPhases) {
                                    double phasePrice = phase.priceAmountMicros / 1000000.0d;
                                    if (phasePrice > maxPhasePrice) {
                                        maxPhasePrice = phasePrice;
                                    }
                                }
                                try {
                                    billingPeriod = pricingPhases.get(0).billingPeriod;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString("product_id", productDetails.productId);
                                    bundle.putString("base_plan_id", offerDetails.basePlanId);
                                    bundle.putString("offer_id", offerDetails.offerId);
                                    bundle.putString("user_country", countryCode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                bundle.putString("currency", currency);
                                // Stays "percentage" unless one of the fixed-value country cases
                                // below applies.
                                String valueType = "percentage";
                                // The trial branch needs a zero first phase and some paid phase; a
                                // plan whose phases are all zero falls to the subscription branch
                                // instead.
                                if (firstPhasePrice == 0.0d && maxPhasePrice > 0.0d) {
                                    // Free trial: value is a share of the full price, or a fixed amount for US and PH
                                    double eventValue = upgradePro.price * maxPhasePrice;
                                    // For country "us" paying in "usd", the value is the "us"
                                    // entry of getPrTrailFixed, or 2.75 when the config, map or
                                    // key is missing; if the lookup throws, the computed share is
                                    // kept but the type is still marked fixed.
                                    if (countryCode.equalsIgnoreCase("us") && currency.equalsIgnoreCase("usd")) {
                                        try {
                                            eventValue = (upgradePro.appConfig == null || upgradePro.appConfig.getPrTrailFixed() == null || !upgradePro.appConfig.getPrTrailFixed().containsKey("us")) ? 2.75d : upgradePro.appConfig.getPrTrailFixed().get("us").doubleValue();
                                            valueType = "fixed";
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            valueType = "fixed";
                                        }
                                    } else if (countryCode.equalsIgnoreCase("ph") && currency.equalsIgnoreCase("php")) {
                                        try {
                                            eventValue = (upgradePro.appConfig == null || upgradePro.appConfig.getPrTrailFixed() == null || !upgradePro.appConfig.getPrTrailFixed().containsKey("ph")) ? 95.0d : upgradePro.appConfig.getPrTrailFixed().get("ph").doubleValue();
                                            valueType = "fixed";
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            valueType = "fixed";
                                        }
                                    }
                                    // The analytics event is logged first; the EventRouter copy
                                    // below is wrapped separately, so its failure cannot block the
                                    // logged event.
                                    bundle.putDouble("value", eventValue);
                                    upgradePro.mFirebaseAnalytics.logEvent("start_free_trial_v2", bundle);
                                    try {
                                        // The same data is queued on EventRouter's
                                        // primaryListener, cast to ExecutorService, with every
                                        // null id, token or period replaced by "NA".
                                        EventRouter eventRouter = EventRouter.getInstance(upgradePro.getApplicationContext());
                                        ((ExecutorService) eventRouter.primaryListener).execute(new LocationSaveRunnable(eventRouter, productDetails.productId != null ? productDetails.productId : "NA", offerDetails.basePlanId != null ? offerDetails.basePlanId : "NA", offerDetails.offerId != null ? offerDetails.offerId : "NA", countryCode, currency, eventValue, "start_free_trial_v2", this.purchase.getPurchaseToken() != null ? this.purchase.getPurchaseToken() : "NA", this.purchase.getOrderId() != null ? this.purchase.getOrderId() : "NA", billingPeriod != null ? billingPeriod : "NA", valueType, upgradePro.price, maxPhasePrice));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A paid first phase is logged as a subscription start only
                                    // when trialPeriod equals "NA", ignoring case; any other or
                                    // null trialPeriod logs nothing.
                                    String trialPeriod = upgradePro.trialPeriod;
                                    if (trialPeriod != null && trialPeriod.equalsIgnoreCase("NA")) {
                                        // Here the value is the first-phase price, such as 4.99,
                                        // and the value type passed to EventRouter is "NA".
                                        bundle.putDouble("value", firstPhasePrice);
                                        upgradePro.mFirebaseAnalytics.logEvent("subscription_started_v2", bundle);
                                        try {
                                            EventRouter eventRouter = EventRouter.getInstance(upgradePro.getApplicationContext());
                                            ((ExecutorService) eventRouter.primaryListener).execute(new LocationSaveRunnable(eventRouter, productDetails.productId != null ? productDetails.productId : "NA", offerDetails.basePlanId != null ? offerDetails.basePlanId : "NA", offerDetails.offerId != null ? offerDetails.offerId : "NA", countryCode != null ? countryCode : "NA", currency, firstPhasePrice, "subscription_started_v2", this.purchase.getPurchaseToken() != null ? this.purchase.getPurchaseToken() : "NA", this.purchase.getOrderId() != null ? this.purchase.getOrderId() : "NA", billingPeriod != null ? billingPeriod : "NA", "NA", upgradePro.price, maxPhasePrice));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the loop, such as a null offer or pricing field, silently ends the
            // remaining matching.
            e.printStackTrace();
        }
    }
}
