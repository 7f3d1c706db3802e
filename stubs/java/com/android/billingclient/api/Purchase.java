// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// Purchase: purchaseState 1 = PURCHASED. Only a test makes one (see BillingClientImpl.setPurchases).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final List<String> products;
    private final int purchaseState;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean acknowledged;

    public Purchase(String orderId, String productId, int purchaseState, long purchaseTime,
            String purchaseToken, boolean acknowledged) {
        this.orderId = orderId;
        // Always one product here; a Play Billing purchase can list several.
        this.products = Collections.singletonList(productId);
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() { return orderId; }

    public List<String> getProducts() { return products; }

    public int getPurchaseState() { return purchaseState; }

    public long getPurchaseTime() { return purchaseTime; }

    public String getPurchaseToken() { return purchaseToken; }

    public boolean isAcknowledged() { return acknowledged; }
}
