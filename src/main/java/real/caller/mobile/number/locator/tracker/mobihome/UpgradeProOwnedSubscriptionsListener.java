package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.l_2;

import java.util.List;


/**
 * The answer to UpgradePro's query of owned
 * subscriptions; each purchased one goes to UpgradeProPurchaseAction, which reads the screen from activity.
 */
public final class UpgradeProOwnedSubscriptionsListener implements l_2 {
    public final Object activity;

    public UpgradeProOwnedSubscriptionsListener(Object owner) {
        activity = owner;
    }

    @Override
    public void a(h_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.c() == 1) {
                ((Activity) activity).runOnUiThread(new UpgradeProPurchaseAction(this, purchase));
            }
        }
    }
}
