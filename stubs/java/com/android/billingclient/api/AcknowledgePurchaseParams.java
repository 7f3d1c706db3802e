// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// AcknowledgePurchaseParams: b = purchase token.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
