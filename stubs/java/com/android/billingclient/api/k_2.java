// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// ProductDetailsResponseListener.onProductDetailsResponse.
package com.android.billingclient.api;

public interface k_2 {
    void i(h_2 billingResult, o_2 result);
}
