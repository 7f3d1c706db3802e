/*
 * Starts LiveLocation's SaveLocationTask on the thread pool and passes it the purchase details
 * held in the activity, all as strings.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;

public final class LiveLocationSearchTask implements Runnable {
    public final LiveLocation liveLocation;

    public LiveLocationSearchTask(LiveLocation liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public final void run() {
        try {
            // The task runs only when orderId, currencyCode and productTitle are all set. The
            // numeric fields become strings by concatenation, so a purchaseState of 1 is passed as
            // "1".
            if (liveLocation.orderId != null && liveLocation.currencyCode != null && liveLocation.productTitle != null) {
                liveLocation.new SaveLocationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, liveLocation.priceText, liveLocation.currencyCode, liveLocation.productTitle, liveLocation.orderId, liveLocation.purchaseToken, liveLocation.purchaseRequestCode + "", liveLocation.purchaseTime + "", liveLocation.purchaseState + "", liveLocation.productDescription);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
