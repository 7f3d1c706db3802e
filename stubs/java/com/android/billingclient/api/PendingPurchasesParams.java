// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// PendingPurchasesParams.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public final int a;

    public PendingPurchasesParams(int flags) {
        a = flags;
    }
}
