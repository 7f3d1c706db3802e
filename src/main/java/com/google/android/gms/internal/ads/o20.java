package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.l_2;

import java.util.List;

import real.caller.mobile.number.locator.tracker.mobihome.UpgradeProUnlocker;

/**
 * The app's own listener, kept under its shipped name: the answer to UpgradePro_SubInapp's query of owned
 * subscriptions; each purchased one goes to UpgradeProUnlocker, which reads the screen from B.
 */
public final class o20 implements l_2 {
    public final Object B;

    public o20(Object owner) {
        B = owner;
    }

    @Override
    public void a(h_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.c() == 1) {
                ((Activity) B).runOnUiThread(new UpgradeProUnlocker(this, purchase));
            }
        }
    }
}
