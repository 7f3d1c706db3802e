package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.m_2;

import java.util.List;

/**
 * MainActivity's purchases-updated listener. MainActivity starts no purchase flow, so there is nothing to handle.
 */
public final class MainPurchasesUpdatedListener implements m_2 {
    public final int id;

    public MainPurchasesUpdatedListener(int id) {
        this.id = id;
    }

    @Override
    public void k(h_2 billingResult, List<Purchase> purchases) {
    }
}
