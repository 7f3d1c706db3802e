/*
 * Reacts to UpgradePro's billing connection and also holds the query builder used by every
 * connection listener. On success it requests details of the subscription named by productId,
 * which go to ProductDetailsUpdater. It also requests owned subscriptions and owned one-time
 * products, each answered by its own listener.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;


/**
 * Once UpgradePro's billing client is
 * connected, asks for the subscription product and hands the answer to ProductDetailsUpdater; its owned
 * subscriptions and one-time products go to UpgradeProOwnedSubscriptionsListener and UpgradeProOwnedProductsListener.
 */
public final class UpgradeProBillingConnectionListener implements BillingClientStateListener {
    public final UpgradePro activity;
    public final String productId;

    public UpgradeProBillingConnectionListener(UpgradePro activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    /** Query parameters for the given products, all of one type ("subs" or "inapp"). */
    static QueryProductDetailsParams query(String type, String... productIds) {
        // Builds one Product entry per id, all sharing the same type; calling it with no ids gives
        // an empty product list. Example: query("subs", p) yields a single product p of type subs.
        ImmutableList.Builder<QueryProductDetailsParams.Product> products = ImmutableList.builder();
        for (String id : productIds) {
            QueryProductDetailsParams.Product.Builder product = new QueryProductDetailsParams.Product.Builder();
            product.productId = id;
            product.productType = type;
            products.add(product.build());
        }
        // The immutable list is built once, after the loop, so the order of the ids is kept in the
        // request.
        return new QueryProductDetailsParams.Builder().setProductList(products.build()).build();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only the OK code 0 starts the three queries. After a failed setup or a disconnect,
        // nothing is requested.
        if (billingResult.responseCode == 0) {
            activity.billingClient.queryProductDetailsAsync(query("subs", productId), new ProductDetailsUpdater(activity));
            activity.billingClient.queryPurchasesAsync("subs", new UpgradeProOwnedSubscriptionsListener(activity));
            activity.billingClient.queryPurchasesAsync("inapp", new UpgradeProOwnedProductsListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
