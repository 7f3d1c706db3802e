package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;


/**
 * MainActivity's billing-connection listener. Once connected it
 * asks for the owned one-time products and subscriptions and restores every purchased one through
 * MainPurchaseUnlocker and MainUpgradeProUnlocker, which hold this listener for its activity.
 */
public final class MainBillingConnectionListener implements f_2 {
    public final MainActivity activity;

    public MainBillingConnectionListener(MainActivity activity) {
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
