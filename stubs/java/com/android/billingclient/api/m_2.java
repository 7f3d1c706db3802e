// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// PurchasesUpdatedListener.onPurchasesUpdated.
package com.android.billingclient.api;

import java.util.List;

public interface m_2 {
    void k(h_2 billingResult, List<Purchase> purchases);
}
