package com.google.android.gms.internal.ads;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.n_2;
import com.google.common.collect.ImmutableList;

import real.caller.mobile.number.locator.tracker.mobihome.ProductDetailsUpdater;
import real.caller.mobile.number.locator.tracker.mobihome.UpgradePro;

/**
 * The app's own listener, kept under its shipped name: once UpgradePro's billing client is
 * connected, asks for the subscription product and hands the answer to ProductDetailsUpdater; its owned
 * subscriptions and one-time products go to kk and wd.
 */
public final class r50 implements f_2 {
    public final UpgradePro activity;
    public final String productId;

    public r50(UpgradePro activity, String productId) {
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
            activity.billingClient.e("subs", new kk(activity));
            activity.billingClient.e("inapp", new wd(activity));
        }
    }

    @Override
    public void i() {
    }
}
