// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingResult: a = response code (0 OK, 1 USER_CANCELED, 7 ITEM_ALREADY_OWNED).
package com.android.billingclient.api;

public final class h_2 {
    public final int a;

    public h_2(int responseCode) {
        a = responseCode;
    }
}
