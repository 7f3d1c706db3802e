/*
 * Runnable that launches UpgradePro_SubInapp's SubscriptionRecordTask on the shared AsyncTask
 * thread pool. It passes eight strings in this order: intro price, currency, title, description, a
 * fixed "186", intro billing period, base-plan billing period and regular price.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;

/** Starts the subscription task of UpgradePro_SubInapp with its subscription fields. */
public final class SubInappSubscriptionStarter implements Runnable 
{
    public final UpgradePro_SubInapp inapp;

    public SubInappSubscriptionStarter(UpgradePro_SubInapp inapp) 
    {
        this.inapp = inapp;
    }

    @Override
    public final void run() 
    {
        // The array order is the only link between each field and its position, so reordering it
        // changes what the task receives. Any exception while starting the task is printed and
        // swallowed.
        try
        {
            inapp.new SubscriptionRecordTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{inapp.subscriptionIntroPrice, inapp.subscriptionCurrency, inapp.subscriptionTitle,
									  inapp.subscriptionDescription, "186",
									  inapp.introBillingPeriod, inapp.basePlanBillingPeriod, inapp.subscriptionPrice});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
