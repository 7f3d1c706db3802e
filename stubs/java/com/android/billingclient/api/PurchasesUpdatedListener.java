// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// PurchasesUpdatedListener.onPurchasesUpdated.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
