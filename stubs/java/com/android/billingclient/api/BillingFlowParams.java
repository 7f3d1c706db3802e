// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public final List<ProductDetailsParams> productDetailsParamsList;

    BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<ProductDetailsParams> params = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<?> productDetailsParamsList) {
            for (Object p : productDetailsParamsList) {
                params.add((ProductDetailsParams) p);
            }
            return this;
        }

        /**
         * Accepts an empty list; Play Billing's build throws without product details.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(new ArrayList<>(params));
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * No offer-token check; Play Billing's build throws for a subscription without one.
             */
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
