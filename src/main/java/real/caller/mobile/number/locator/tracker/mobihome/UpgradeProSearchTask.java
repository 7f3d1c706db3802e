/*
 * Starts the activity's SubscriptionPurchaseTask on the thread pool, passing the current
 * subscription purchase as an array of twelve strings.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;

public final class UpgradeProSearchTask implements Runnable {
    public final UpgradePro_SubInapp activity;

    public UpgradeProSearchTask(UpgradePro_SubInapp activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The arguments are positional: price, currency, title, orderId, description, the
            // fixed "186", the intro and base billing periods, token, time, state and intro price.
            // Their order has to match the positions the task reads.
            activity.new SubscriptionPurchaseTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                    activity.subscriptionPrice,
                    activity.subscriptionCurrency,
                    activity.subscriptionTitle,
                    activity.orderId,
                    activity.subscriptionDescription,
                    "186",
                    activity.introBillingPeriod,
                    activity.basePlanBillingPeriod,
                    activity.purchaseToken,
                    activity.purchaseTime + "",
                    activity.purchaseState + "",
                    activity.subscriptionIntroPrice}
            );
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
