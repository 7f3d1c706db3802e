/*
 * Runnable that launches UpgradePro_SubInapp's LifetimeRecordTask on the shared AsyncTask thread
 * pool. It passes five strings in this order: lifetime price, currency, title, description and a
 * fixed "186".
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;

/** Starts the one-time product task of UpgradePro_SubInapp with its lifetime fields. */
public final class SubInappLifetimeStarter implements Runnable 
{
    public final UpgradePro_SubInapp inapp;

    public SubInappLifetimeStarter(UpgradePro_SubInapp inapp) 
    {
        this.inapp = inapp;
    }

    @Override
    public final void run() 
    {
        // Any exception while creating or starting the task is printed and swallowed, so run never
        // throws to the thread that posts it.
        try
        {
            inapp.new LifetimeRecordTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{inapp.lifetimePrice, inapp.lifetimeCurrency, inapp.lifetimeTitle,
									  inapp.lifetimeDescription, "186"});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
