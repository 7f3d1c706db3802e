package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.l_2;

import java.util.List;

import real.caller.mobile.number.locator.tracker.mobihome.PurchaseUnlockAction;

/**
 * The app's own listener, kept under its shipped name: the answer to UpgradePro's query of owned
 * one-time products; each purchased one goes to PurchaseUnlockAction, which reads the screen from C.
 */
public final class wd implements l_2 {
    public final Object C;

    public wd(Object owner) {
        C = owner;
    }

    @Override
    public void a(h_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.c() == 1) {
                ((Activity) C).runOnUiThread(new PurchaseUnlockAction(this, purchase));
            }
        }
    }
}
