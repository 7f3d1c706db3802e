// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// QueryProductDetailsParams (+ Builder a_2, Product b_2 and its Builder b_2.a_2: a = product id,
// b = product type).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final List<b_2> a;

    n_2(List<b_2> productList) {
        a = productList;
    }

    public static final class a_2 {
        private final List<b_2> products = new ArrayList<>();

        public a_2 b(List<?> productList) {
            for (Object product : productList) {
                products.add((b_2) product);
            }
            return this;
        }

        public n_2 a() {
            return new n_2(new ArrayList<>(products));
        }
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(String productId, String productType) {
            a = productId;
            b = productType;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(a, b);
            }
        }
    }
}
