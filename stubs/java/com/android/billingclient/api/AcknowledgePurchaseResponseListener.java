// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// AcknowledgePurchaseResponseListener (its BillingResult parameter is not used by the app).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse();
}
