// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingClient.Builder (a_2): a = PendingPurchasesParams, c = PurchasesUpdatedListener,
// d = auto service reconnection; a() = build().
package com.android.billingclient.api;

import android.content.Context;

public abstract class c_2 {
    public static final class a_2 {
        public final Context b;
        public i_2 a;
        public m_2 c;
        public boolean d;

        public a_2(Context context) {
            b = context;
        }

        public e_2 a() {
            return new e_2(c);
        }
    }
}
