// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingResult: response code 0 OK, 1 USER_CANCELED, 7 ITEM_ALREADY_OWNED.
package com.android.billingclient.api;

public final class BillingResult {
    /**
     * Only a code; Play Billing's result also carries a debug message.
     */
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
