package com.google.android.gms.internal.ads;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

import real.caller.mobile.number.locator.tracker.mobihome.MainActivity;
import real.caller.mobile.number.locator.tracker.mobihome.MainPurchaseUnlocker;
import real.caller.mobile.number.locator.tracker.mobihome.MainUpgradeProUnlocker;

/**
 * MainActivity's billing-connection listener (kept under the name the code uses). Once connected it
 * asks for the owned one-time products and subscriptions and restores every purchased one through
 * MainPurchaseUnlocker and MainUpgradeProUnlocker, which hold this listener for its activity.
 */
public final class wb implements f_2 {
    public final MainActivity activity;

    public wb(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(h_2 billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        for (String type : new String[] {"inapp", "subs"}) {
            activity.billingClient.e(type, (result, purchases) -> {
                if (result.a != 0 || purchases == null) {
                    return;
                }
                for (Purchase purchase : purchases) {
                    if (purchase.c() == 1) {
                        new MainPurchaseUnlocker(this, purchase).run();
                        new MainUpgradeProUnlocker(this, purchase).run();
                    }
                }
            });
        }
    }

    @Override
    public void i() {
    }
}
