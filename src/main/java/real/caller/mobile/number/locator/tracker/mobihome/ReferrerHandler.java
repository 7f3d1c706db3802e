/*
 * Handles the install-referrer connection result for MainActivity. On success it copies the
 * referrer string, click time and install-begin time into preferences and marks hasReferrer. Every
 * outcome then ends the client connection and finishes MainActivity. Each step has its own try, so
 * a failure in one never skips the next. activity.installReferrerClient must be set before this
 * callback arrives.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.BaseBundle;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** Handles the install referrer connection result for MainActivity. */
public final class ReferrerHandler implements InstallReferrerStateListener
{
    public final MainActivity activity;

    public ReferrerHandler(MainActivity activity) 
    {
        this.activity = activity;
    }

    /** The referrer client's setup result (InstallReferrerStateListener). */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode)
    {
        // Passes the code on unchanged; all the logic is in handleStep.
        handleStep(responseCode);
    }

    public final void handleStep(int responseCode) 
    {
        // These codes follow InstallReferrerResponse: 0 is OK, 1 is SERVICE_UNAVAILABLE and 2 is
        // FEATURE_NOT_SUPPORTED. Other values, such as -1 for a disconnected service or 3 for a
        // developer error, reach the default branch.
        switch (responseCode)
		{
            case 0:
                try
                {
                    // Record install referrer.
                    BaseBundle b = activity.installReferrerClient.getInstallReferrer().referrerBundle;
                    String referrer = b.getString("install_referrer");
                    long referrerClickTime = b.getLong("referrer_click_timestamp_seconds");
                    long installBeginTime = b.getLong("install_begin_timestamp_seconds");
                    // The four values are committed one at a time, with hasReferrer written last,
                    // so it is true only after the three earlier writes succeeded.
                    activity.prefs.edit().putString("playreferrer", referrer).commit();
                    activity.prefs.edit().putLong("playrefclicktime", referrerClickTime).commit();
                    activity.prefs.edit().putLong("playrefinstalltime", installBeginTime).commit();
                    activity.prefs.edit().putBoolean("hasReferrer", true).commit();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    // The connection is closed only after the values have been copied, because
                    // reading them needs an open client.
                    activity.installReferrerClient.endConnection();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    // MainActivity is finished whether or not the referrer was stored.
                    activity.finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
            // Error codes do the same cleanup but store nothing, so hasReferrer is never set on
            // these paths.
            case 1:
                try
                {
                    activity.installReferrerClient.endConnection();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    activity.finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
            case 2:
                try
                {
                    activity.installReferrerClient.endConnection();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    activity.finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
            default:
                try
                {
                    activity.installReferrerClient.endConnection();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    activity.finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
    }
}
