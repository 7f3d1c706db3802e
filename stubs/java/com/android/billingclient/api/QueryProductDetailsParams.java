// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> productList;

    QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static final class Builder {
        private final List<Product> products = new ArrayList<>();

        public Builder setProductList(List<?> productList) {
            for (Object product : productList) {
                products.add((Product) product);
            }
            return this;
        }

        /**
         * Empty or mixed-type lists pass; Play Billing's build throws.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(new ArrayList<>(products));
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            /**
             * Accepts a missing id or type; Play Billing's build throws.
             */
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}
