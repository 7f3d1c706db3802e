// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// Purchase: a = orderId, b = products, c = purchaseState (1 PURCHASED), d = purchaseTime,
// e = purchaseToken, f = isAcknowledged. Only a test makes one (see e_2.setPurchases).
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
        this.products = Collections.singletonList(productId);
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String a() { return orderId; }

    public List<String> b() { return products; }

    public int c() { return purchaseState; }

    public long d() { return purchaseTime; }

    public String e() { return purchaseToken; }

    public boolean f() { return acknowledged; }
}
