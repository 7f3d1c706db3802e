/*
 * Shows a long "Feature Unlocked" toast, then starts LiveLocation's AddressTask on the thread
 * pool.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;
import android.widget.Toast;

public final class LiveLocationToastTask implements Runnable {
    public final LiveLocation liveLocation;

    public LiveLocationToastTask(LiveLocation liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public final void run() {
        try{
            Toast.makeText(liveLocation, "Feature Unlocked", Toast.LENGTH_LONG).show();
        } catch (Exception e){
            e.printStackTrace();
        }
        // This is a separate try block, so a failed toast still lets the address lookup start.
        try{
            liveLocation.new AddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
