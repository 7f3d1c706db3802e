package androidx.viewpager2.widget;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.l_2;

import java.util.List;

import real.caller.mobile.number.locator.tracker.mobihome.UpgradeInappPurchaseAction;

/**
 * The app's own listener, kept under its shipped name: the answer to UpgradePro_Inapp's query of owned
 * subscriptions; each purchased one goes to UpgradeInappPurchaseAction, which reads the screen from C.
 */
public final class d_2 implements l_2 {
    public final Object C;

    public d_2(Object owner) {
        C = owner;
    }

    @Override
    public void a(h_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.c() == 1) {
                ((Activity) C).runOnUiThread(new UpgradeInappPurchaseAction(this, purchase));
            }
        }
    }
}
