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
            if (liveLocation.orderId != null && liveLocation.latitudeValue != null && liveLocation.longitudeValue != null) {
                liveLocation.new LocationRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, liveLocation.apiKey, liveLocation.latitudeValue, liveLocation.longitudeValue, liveLocation.orderId, liveLocation.purchaseToken, liveLocation.purchaseQuantity + "", liveLocation.purchaseTime + "", liveLocation.purchaseState + "", liveLocation.extraInfo);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
