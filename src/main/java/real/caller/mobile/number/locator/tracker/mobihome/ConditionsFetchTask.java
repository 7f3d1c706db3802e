/*
 * Background task that fetches a remote app-conditions string through NumberLocatorApi, caches it
 * in default shared preferences under appconditions, and returns it. When the context is
 * MainActivity, it also reports a launch with the current time. The constructor casts the context
 * to Activity, so the task must be created with an activity. onPreExecute and onPostExecute add
 * nothing beyond the superclass.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public final class ConditionsFetchTask extends AsyncTask<Void, Void, String> {

    public final Context context;
    public final Activity activity;
    public final SharedPreferences prefs;

    public ConditionsFetchTask(Context context) {
        this.context = context;
        // Throws ClassCastException here if the context is not an Activity.
        this.activity = (Activity) context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public final String doInBackground(Void[] params) {
        String appconditions = null;

        try {
            NumberLocatorApi numberLocatorApi = new NumberLocatorApi(context);
            appconditions = numberLocatorApi.fetchAppColors();
            if (appconditions != null) {
                // commit writes synchronously, which is acceptable because this runs off the main
                // thread; a null fetch result leaves the cached value untouched.
                prefs.edit().putString("appconditions", appconditions).commit();
            }
            // getLocalClassName strips the app package, so only a class named exactly MainActivity
            // in that package matches.
            if (activity.getLocalClassName().equals("MainActivity")) {
                try {
                    numberLocatorApi.logAppLaunch(activity.getLocalClassName(), System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Null when the fetch returned nothing or threw; any exception is printed and swallowed.
        return appconditions;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
