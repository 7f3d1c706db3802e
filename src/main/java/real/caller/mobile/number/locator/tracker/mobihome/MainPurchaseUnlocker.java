/*
 * Turns a purchase reported through MainBillingConnectionListener into stored entitlements in
 * MainActivity's prefs. Only the first product id is examined. Any of the four recognised ids sets
 * the same six boolean flags to true, so every listed product unlocks every feature. Nothing here
 * sets a flag back to false. A null purchase, an empty product list or an unrecognised id leaves
 * prefs as they were.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;


public final class MainPurchaseUnlocker implements Runnable {
    public final MainBillingConnectionListener activityHolder;
    public final Purchase purchase;

    public MainPurchaseUnlocker(MainBillingConnectionListener activityHolder, Purchase purchase) {
        this.activityHolder = activityHolder;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        // The holder's activity is cast to MainActivity, so a holder built for another activity
        // type throws ClassCastException here.
        MainActivity activity = (MainActivity) activityHolder.activity;
        if(purchase != null){
            purchase.getProducts();
            // Only index 0 is matched, so a purchase that lists several products is judged by its
            // first one alone.
            if(purchase.getProducts().size() > 0){
                // The comparison ignores case, so "GET_ADDRESS" also matches this branch.
                if(((String) purchase.getProducts().get(0)).equalsIgnoreCase("get_address")){
                    PrefUtils.putBooleanPref(activity.prefs, "get_address", true);
                    PrefUtils.putBooleanPref(activity.prefs, "get_address_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "upgrade_pro", true);
                    PrefUtils.putBooleanPref(activity.prefs, "adfree", true);
                } else if(((String) purchase.getProducts().get(0)).equalsIgnoreCase("get_address_offer")){
                    PrefUtils.putBooleanPref(activity.prefs, "get_address", true);
                    PrefUtils.putBooleanPref(activity.prefs, "get_address_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "upgrade_pro", true);
                    PrefUtils.putBooleanPref(activity.prefs, "adfree", true);
                } else if(((String) purchase.getProducts().get(0)).equalsIgnoreCase("unlock_premium")){
                    PrefUtils.putBooleanPref(activity.prefs, "get_address", true);
                    PrefUtils.putBooleanPref(activity.prefs, "get_address_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "upgrade_pro", true);
                    PrefUtils.putBooleanPref(activity.prefs, "adfree", true);
                } else if(((String) purchase.getProducts().get(0)).equalsIgnoreCase("unlock_premium_offer")){
                    PrefUtils.putBooleanPref(activity.prefs, "get_address", true);
                    PrefUtils.putBooleanPref(activity.prefs, "get_address_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(activity.prefs, "unlock_premium_offer", true);
                    PrefUtils.putBooleanPref(activity.prefs, "upgrade_pro", true);
                    PrefUtils.putBooleanPref(activity.prefs, "adfree", true);
                }
            }
        }
    }
}
