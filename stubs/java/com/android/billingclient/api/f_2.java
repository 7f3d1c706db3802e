// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingClientStateListener: c = onBillingSetupFinished, i = onBillingServiceDisconnected.
package com.android.billingclient.api;

public interface f_2 {
    void c(h_2 billingResult);

    void i();
}
