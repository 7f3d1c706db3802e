package com.google.android.gms.internal.ads;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

import real.caller.mobile.number.locator.tracker.mobihome.PurchaseUnlockTask;
import real.caller.mobile.number.locator.tracker.mobihome.UpgradePro_SubInapp;
import real.caller.mobile.number.locator.tracker.mobihome.UpgradeProBillingListener;
import real.caller.mobile.number.locator.tracker.mobihome.UpgradeProLifetimePriceListener;

/**
 * The app's own listener, kept under its shipped name: once UpgradePro_SubInapp's billing client
 * is connected, asks for the subscription and the lifetime product and hands the answers to
 * UpgradeProBillingListener and UpgradeProLifetimePriceListener; its owned subscriptions go to
 * o20, its one-time products to PurchaseUnlockTask.
 */
public final class z02 implements f_2 {
    public final UpgradePro_SubInapp activity;
    public final String productId;

    public z02(UpgradePro_SubInapp activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a == 0) {
            activity.billingClient.d(r50.query("subs", productId), new UpgradeProBillingListener(activity));
            activity.billingClient.d(r50.query("inapp", activity.unlockPremiumKey), new UpgradeProLifetimePriceListener(activity));
            activity.billingClient.e("subs", new o20(activity));
            activity.billingClient.e("inapp", (result, purchases) -> {
                for (int i = 0; result.a == 0 && purchases != null && i < purchases.size(); i++) {
                    if (purchases.get(i).c() == 1) {
                        activity.runOnUiThread(new PurchaseUnlockTask(new n20(activity), purchases.get(i)));
                    }
                }
            });
        }
    }

    @Override
    public void i() {
    }
}
