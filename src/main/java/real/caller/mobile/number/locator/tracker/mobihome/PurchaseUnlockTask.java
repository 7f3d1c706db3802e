/*
 * Turns a completed purchase into unlock flags in UpgradePro_SubInapp's preferences. run casts
 * holder.activity to UpgradePro_SubInapp, so a holder attached to any other activity makes it
 * throw ClassCastException. Only the first product id is checked, ignoring case. Each of the four
 * known ids sets the same six flags to true, and any other id leaves preferences unchanged.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;

/** Applies the unlock flags for a Play-Billing purchase to the preferences of UpgradePro_SubInapp. */
public final class PurchaseUnlockTask implements Runnable 
{
    public final LiveLocationProductDetailsListener holder;
    public final Purchase purchase;

    public PurchaseUnlockTask(LiveLocationProductDetailsListener holder, Purchase purchase) 
    {
        this.holder = holder;
        this.purchase = purchase;
    }

    @Override
    public final void run() 
    {
        UpgradePro_SubInapp inapp = (UpgradePro_SubInapp) holder.activity;
        // Unlock according to the purchased product.
        Purchase p = purchase;
        // A null purchase, or one with no products, does nothing.
        if(p!=null){
			if(p.getProducts().size()>0){
				// Only the first product decides the unlock; any further products in the same
				// purchase are not read.
				if(p.getProducts().get(0).equalsIgnoreCase("get_address"))
				{
					// Each flag is committed on its own, so an interruption partway through can
					// leave only some of the six flags set.
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium", true);
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium_offer", true);
					PrefUtils.putBooleanPref(inapp.prefs,"adfree", true);
					PrefUtils.putBooleanPref(inapp.prefs,"get_address", true);
					PrefUtils.putBooleanPref(inapp.prefs,"upgrade_pro", true);
					PrefUtils.putBooleanPref(inapp.prefs,"get_address_offer", true);

				}	
				else if(p.getProducts().get(0).equalsIgnoreCase("ads_free"))
				{
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium", true);
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium_offer", true);
					PrefUtils.putBooleanPref(inapp.prefs,"adfree", true);
					PrefUtils.putBooleanPref(inapp.prefs,"get_address", true);
					PrefUtils.putBooleanPref(inapp.prefs,"upgrade_pro", true);
					PrefUtils.putBooleanPref(inapp.prefs, "get_address_offer", true);
				}
				else if(p.getProducts().get(0).equalsIgnoreCase("unlock_premium"))
				{
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium", true);
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium_offer", true);
					PrefUtils.putBooleanPref(inapp.prefs,"adfree", true);
					PrefUtils.putBooleanPref(inapp.prefs,"get_address", true);
					PrefUtils.putBooleanPref(inapp.prefs,"upgrade_pro", true);
					PrefUtils.putBooleanPref(inapp.prefs, "get_address_offer", true);
				}
				else if(p.getProducts().get(0).equalsIgnoreCase("unlock_premium_offer"))
				{
					// Sets the same six flags as the branches above, in a different order; the
					// order does not change the final state.
					PrefUtils.putBooleanPref(inapp.prefs,"get_address", true);
					PrefUtils.putBooleanPref(inapp.prefs,"get_address_offer", true);
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium", true);
					PrefUtils.putBooleanPref(inapp.prefs,"unlock_premium_offer", true);
					PrefUtils.putBooleanPref(inapp.prefs,"upgrade_pro", true);
					PrefUtils.putBooleanPref(inapp.prefs,"adfree", true);
				}
			}
		}
    }
}
