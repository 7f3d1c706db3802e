/*
 * Sends one app-flow log entry in the background: the task expects exactly four strings, parses
 * the third as a long and passes it, with the first, second and fourth, to
 * NumberLocatorApi.logAppFlow.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.os.AsyncTask;

public final class DeferredRequestTask extends AsyncTask<String, Void, Object> {
    public final Context context;

    public DeferredRequestTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object doInBackground(String[] args) {
        // Any other argument count skips the call and finishes with null.
        if (args == null || args.length != 4) {
            return null;
        }
        try {
            // A third argument that is not a whole number, such as "12a", ends the task with null
            // and no log call.
            Long parsedValue = Long.valueOf(args[2]);
            new NumberLocatorApi(this.context).logAppFlow(parsedValue, args[0], args[1], args[3]);
            return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
