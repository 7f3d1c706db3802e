// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// ProductDetailsResponseListener.onProductDetailsResponse.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
