/*
 * Starts the owner's PremiumPurchaseTask on the shared thread pool with the purchase details held
 * on UpgradePro_Inapp, then logs a get_address_event analytics event tagged with the premium SKU.
 * Each step has its own try block, so a failure while starting the task still lets the event be
 * logged.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;
import android.os.Bundle;

public final class AddressEventRunnable implements Runnable {
    public final UpgradePro_Inapp owner;

    public AddressEventRunnable(UpgradePro_Inapp owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // The nine strings are passed by position, so their order is the only thing that ties
            // each value to its meaning inside the task; purchaseTime and purchaseState are turned
            // into text first.
            owner.new PremiumPurchaseTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                    owner.price, owner.currencyCode, owner.title, owner.orderId, owner.description, "186",
                    owner.purchaseToken, String.valueOf(owner.purchaseTime), String.valueOf(owner.purchaseState)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", owner.unlockPremiumSku);
            owner.analytics.logEvent("get_address_event", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
