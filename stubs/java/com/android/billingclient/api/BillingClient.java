// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingClient.Builder: d = auto service reconnection.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {
    public static final class Builder {
        public final Context context;
        public PendingPurchasesParams pendingPurchasesParams;
        public PurchasesUpdatedListener listener;
        public boolean d;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Accepts a null listener; Play Billing's build throws for one.
         */
        public BillingClientImpl build() {
            return new BillingClientImpl(listener);
        }
    }
}
