package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;

/** Starts the one-time product task of UpgradePro_SubInapp with its lifetime fields. */
public final class SubInappStarter implements Runnable 
{
    public final UpgradePro_SubInapp inapp;

    public SubInappStarter(UpgradePro_SubInapp inapp) 
    {
        this.inapp = inapp;
    }

    @Override
    public final void run() 
    {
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
