/*
 * Reports a completed lifetime purchase held by UpgradePro_SubInapp in two independent steps.
 * First it starts a LifetimePurchaseTask on the shared AsyncTask thread pool with the purchase
 * details as strings. Then it logs a "get_address_event" analytics event whose product_id is
 * unlockPremiumKey. Each step has its own try block, so a failure to launch the task still lets
 * the event be logged.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;
import android.os.Bundle;

public final class UpgradeTaskRunnable implements Runnable {

    public final UpgradePro_SubInapp inapp;

    public UpgradeTaskRunnable(UpgradePro_SubInapp upgradePro_SubInapp) {
        this.inapp = upgradePro_SubInapp;
    }

    @Override
    public final void run() {
        try {
            // Arguments are positional strings. Their order must match what LifetimePurchaseTask
            // reads, so time and state are converted to text here.
            inapp.new LifetimePurchaseTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                    inapp.lifetimePrice,
                    inapp.lifetimeCurrency,
                    inapp.lifetimeTitle,
                    inapp.orderId,
                    inapp.lifetimeDescription,
                    "186",
                    inapp.purchaseToken,
                    "" + inapp.purchaseTime,
                    "" + inapp.purchaseState});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // executeOnExecutor returns at once, so this logging does not wait for the task to finish.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", inapp.unlockPremiumKey);
            inapp.analytics.logEvent("get_address_event", bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
