package com.google.android.gms.internal.ads;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.o_2;

import real.caller.mobile.number.locator.tracker.mobihome.LiveLocation;

/**
 * The app's own listener, kept under its shipped name. LiveLocation's product-details listener
 * (BillingSetupListener queries get_address with it): keeps the result and the first product's
 * details for the Get Address click. B is the owner; PurchaseUnlockTask also uses it as a holder
 * of an UpgradePro_SubInapp.
 */
public final class n20 implements com.android.billingclient.api.k_2 {
    public final Object B;

    public n20(Object owner) {
        B = owner;
    }

    @Override
    public final void i(h_2 billingResult, o_2 result) {
        LiveLocation liveLocation = (LiveLocation) B;
        liveLocation.billingResult = billingResult;
        if (result.B != null && !result.B.isEmpty()) {
            liveLocation.productDetails = result.B.get(0);
        }
    }
}
