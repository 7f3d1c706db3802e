/*
 * Runs two independent best-effort steps for the live location screen. If the order id, price
 * currency and offer token are all set, it starts a SaveLocationTask on the thread pool with the
 * purchase details. It then logs a get_address_event analytics event with unlockPremiumKey as
 * product_id. Each step has its own try, so a failure in the first does not skip the second.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;
import android.os.Bundle;

public final class LiveLocationStartTask implements Runnable {
    public final LiveLocationUS liveLocation;

    public LiveLocationStartTask(LiveLocationUS liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public void run() {
        try {
            if (liveLocation.orderId != null && liveLocation.priceCurrency != null
                    && liveLocation.offerToken != null) {
                // Rank, time and state are concatenated with "" so they can be passed alongside
                // the other string arguments, e.g. a purchaseState of 1 becomes "1".
                liveLocation.new SaveLocationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, liveLocation.priceAmount,
                        liveLocation.priceCurrency, liveLocation.offerToken, liveLocation.orderId, liveLocation.purchaseToken, "" + liveLocation.purchaseRank,
                        "" + liveLocation.purchaseTime, "" + liveLocation.purchaseState, liveLocation.productType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", liveLocation.unlockPremiumKey);
            liveLocation.analytics.logEvent("get_address_event", bundle);
        } catch (final Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
