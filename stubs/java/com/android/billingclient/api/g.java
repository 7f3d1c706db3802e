// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingFlowParams: a() = newBuilder(); a_2 Builder (b = setProductDetailsParamsList);
// b_2 ProductDetailsParams and its Builder b_2.a_2 (b(..) = setProductDetails, field b = offer token).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class g {
    public final List<b_2> a;

    g(List<b_2> productDetailsParamsList) {
        a = productDetailsParamsList;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        private final List<b_2> params = new ArrayList<>();

        public a_2 b(List<?> productDetailsParamsList) {
            for (Object p : productDetailsParamsList) {
                params.add((b_2) p);
            }
            return this;
        }

        public g a() {
            return new g(new ArrayList<>(params));
        }
    }

    public static final class b_2 {
        public final j_2 a;
        public final String b;

        b_2(j_2 productDetails, String offerToken) {
            a = productDetails;
            b = offerToken;
        }

        public static final class a_2 {
            public j_2 a;
            public String b;

            public a_2 b(j_2 productDetails) {
                a = productDetails;
                return this;
            }

            public b_2 a() {
                if (a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new b_2(a, b);
            }
        }
    }
}
