/*
 * Starts the owner's UpgradePurchaseTask on the shared thread pool with only the order id, token,
 * time and state filled in.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.AsyncTask;

public final class ProductTaskRunner implements Runnable {
    public final UpgradePro_Inapp owner;

    public ProductTaskRunner(UpgradePro_Inapp owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // There are twelve positional slots, with nulls in the unused positions; a failure to
            // start the task is printed and ignored.
            owner.new UpgradePurchaseTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                    null, null, null, owner.orderId, null, "186", null, null,
                    owner.purchaseToken, String.valueOf(owner.purchaseTime), String.valueOf(owner.purchaseState), null});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
