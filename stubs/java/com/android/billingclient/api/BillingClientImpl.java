// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingClient's implementation. Every answer is posted to the main looper.
// It answers UNPAID: no product details and a user-cancelled (1) purchase flow, unless a test
// itself called addProduct(..) / setPurchases(..); reset() clears both.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClientImpl {
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static List<Purchase> testPurchases;

    /** Test hook: queryProductDetailsAsync will answer with these details when their id is asked for. */
    public static synchronized void addProduct(ProductDetails productDetails) {
        testProducts.add(productDetails);
    }

    /** Test hook: launchBillingFlow will report these purchases (code 0); null = user cancels. */
    public static synchronized void setPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? null : new ArrayList<>(purchases);
    }

    /** Test hook: no products, no purchases. */
    public static synchronized void reset() {
        testProducts.clear();
        testPurchases = null;
    }

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        purchasesListener = purchasesUpdatedListener;
    }

    /**
     * Always reports OK (0) and never disconnects, unlike Play Billing, which can fail to bind to
     * the Play Store.
     */
    public void startConnection(final BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(0)));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClientImpl.class) {
            for (ProductDetails details : testProducts) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    if (details.productId.equals(product.productId)) {
                        found.add(details);
                        break;
                    }
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(0), new QueryProductDetailsResult(found)));
    }

    /**
     * Shows no purchase UI and ignores the activity and params: the setPurchases list is reported
     * for any product, unlike Play Billing, which reports what the user bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> purchases;
        synchronized (BillingClientImpl.class) {
            purchases = testPurchases == null ? null : new ArrayList<>(testPurchases);
        }
        main.post(() -> {
            if (purchases == null) {
                purchasesListener.onPurchasesUpdated(new BillingResult(1), null);
            } else {
                purchasesListener.onPurchasesUpdated(new BillingResult(0), purchases);
            }
        });
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        main.post(listener::onAcknowledgePurchaseResponse);
    }

    /**
     * queryPurchasesAsync (its QueryPurchasesParams collapsed to the product type): answers the
     * purchases a test's own setPurchases(..) gave, none otherwise.
     */
    public void queryPurchasesAsync(String productType, final PurchasesResponseListener listener) {
        final List<Purchase> owned;
        synchronized (BillingClientImpl.class) {
            // Ignores productType and lists every purchase, unlike Play Billing, which answers
            // only the requested type.
            owned = testPurchases == null ? new ArrayList<>() : new ArrayList<>(testPurchases);
        }
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(0), owned));
    }
}
