package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.n_2;
import com.google.common.collect.ImmutableList;


/**
 * Once UpgradePro's billing client is
 * connected, asks for the subscription product and hands the answer to ProductDetailsUpdater; its owned
 * subscriptions and one-time products go to UpgradeProOwnedSubscriptionsListener and UpgradeProOwnedProductsListener.
 */
public final class UpgradeProBillingConnectionListener implements f_2 {
    public final UpgradePro activity;
    public final String productId;

    public UpgradeProBillingConnectionListener(UpgradePro activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    /** Query parameters for the given products, all of one type ("subs" or "inapp"). */
    static n_2 query(String type, String... productIds) {
        ImmutableList.Builder<n_2.b_2> products = ImmutableList.builder();
        for (String id : productIds) {
            n_2.b_2.a_2 product = new n_2.b_2.a_2();
            product.a = id;
            product.b = type;
            products.add(product.a());
        }
        return new n_2.a_2().b(products.build()).a();
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(query("subs", productId), new ProductDetailsUpdater(activity));
            activity.billingClient.e("subs", new UpgradeProOwnedSubscriptionsListener(activity));
            activity.billingClient.e("inapp", new UpgradeProOwnedProductsListener(activity));
        }
    }

    @Override
    public void i() {
    }
}
