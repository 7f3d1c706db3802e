package com.google.android.gms.internal.ads;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

import real.caller.mobile.number.locator.tracker.mobihome.InAppDiscountActivity;
import real.caller.mobile.number.locator.tracker.mobihome.SkuDetailsListener;

/**
 * The app's own listener, kept under its shipped name: once InAppDiscountActivity's billing client
 * is connected, asks for the regular address product and the offer product and hands the answer
 * to SkuDetailsListener.
 */
public final class kf0 implements f_2 {
    public final InAppDiscountActivity activity;

    public kf0(InAppDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(r50.query("inapp", activity.addressOfferKey, activity.productId), new SkuDetailsListener(activity));
        }
    }

    @Override
    public void i() {
    }
}
