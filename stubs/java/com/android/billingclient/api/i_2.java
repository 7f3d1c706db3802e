// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// PendingPurchasesParams.
package com.android.billingclient.api;

public final class i_2 {
    public final int a;

    public i_2(int flags) {
        a = flags;
    }
}
