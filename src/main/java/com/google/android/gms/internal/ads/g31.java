package com.google.android.gms.internal.ads;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

import real.caller.mobile.number.locator.tracker.mobihome.LifetimePriceUpdater;
import real.caller.mobile.number.locator.tracker.mobihome.PurchaseUnlockRunnable;
import real.caller.mobile.number.locator.tracker.mobihome.UpgradePro_Inapp;

/**
 * The app's own listener, kept under its shipped name: once UpgradePro_Inapp's billing client is
 * connected, asks for the one-time product and hands the answer to LifetimePriceUpdater; its owned
 * subscriptions go to the viewpager2 d_2 holder, its one-time products to PurchaseUnlockRunnable.
 */
public final class g31 implements f_2 {
    public final UpgradePro_Inapp activity;

    public g31(UpgradePro_Inapp activity) {
        this.activity = activity;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(r50.query("inapp", activity.unlockPremiumSku), new LifetimePriceUpdater(activity));
            activity.billingClient.e("subs", new androidx.viewpager2.widget.d_2(activity));
            activity.billingClient.e("inapp", (result, purchases) -> {
                for (int i = 0; result.a == 0 && purchases != null && i < purchases.size(); i++) {
                    if (purchases.get(i).c() == 1) {
                        activity.runOnUiThread(new PurchaseUnlockRunnable(new k4.f0_2(activity), purchases.get(i)));
                    }
                }
            });
        }
    }

    @Override
    public void i() {
    }
}
