// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// QueryProductDetailsResult: B = the product details list.
package com.android.billingclient.api;

import java.util.List;

public final class o_2 {
    public final List<j_2> B;

    public o_2(List<j_2> productDetailsList) {
        B = productDetailsList;
    }
}
