package com.android.billingclient.api;

import com.google.common.collect.ImmutableList;

import real.caller.mobile.number.locator.tracker.mobihome.LifetimeProductListener;
import real.caller.mobile.number.locator.tracker.mobihome.LiveLocationUS;

/**
 * The app's own listener, kept under its shipped name (not billing API). For LiveLocationUS it is
 * the billing-connection listener: once connected it queries the lifetime product and hands the
 * result to LifetimeProductListener. For ConsentFormListener it is the consent-form load failure
 * listener, which forwards the error to the form-dismissed listener it holds.
 */
public final class x0_2 implements f_2, s7.f_2 {
    public final Object B;

    public x0_2(Object owner) {
        B = owner;
    }

    @Override
    public final void c(h_2 billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        LiveLocationUS liveLocation = (LiveLocationUS) B;
        n_2.b_2.a_2 product = new n_2.b_2.a_2();
        product.a = liveLocation.unlockPremiumKey;
        product.b = "inapp";
        n_2.a_2 params = new n_2.a_2();
        params.b(ImmutableList.of(product.a()));
        liveLocation.billingClient.d(params.a(), new LifetimeProductListener(liveLocation));
    }

    @Override
    public final void i() {
    }

    @Override
    public final void b(s7.e_2 formError) {
        ((s7.b_2.a_2) B).a(formError);
    }
}
