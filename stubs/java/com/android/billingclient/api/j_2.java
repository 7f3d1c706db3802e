// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// ProductDetails: c = productId, d = description, e = title, h = subscription offers,
// a() = one-time purchase offer. Nested: a_2 OneTimePurchaseOfferDetails, d_2
// SubscriptionOfferDetails, c_2 PricingPhases, b_2 PricingPhase. Only a test makes them
// (see e_2.addProduct).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final String c;
    public final String d;
    public final String e;
    public final List<d_2> h;
    private final a_2 oneTimeOffer;

    public j_2(String productId, String title, String description, a_2 oneTimeOffer,
            List<d_2> subscriptionOffers) {
        c = productId;
        e = title;
        d = description;
        this.oneTimeOffer = oneTimeOffer;
        h = subscriptionOffers;
    }

    public a_2 a() { return oneTimeOffer; }

    /** OneTimePurchaseOfferDetails: a = formatted price, b = price micros, c = currency code. */
    public static final class a_2 {
        public final String a;
        public final long b;
        public final String c;

        public a_2(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            a = formattedPrice;
            b = priceAmountMicros;
            c = priceCurrencyCode;
        }
    }

    /** PricingPhase: a = formatted price, b = price micros, c = currency code, d = billing period. */
    public static final class b_2 {
        public final String a;
        public final long b;
        public final String c;
        public final String d;

        public b_2(String formattedPrice, long priceAmountMicros, String priceCurrencyCode,
                String billingPeriod) {
            a = formattedPrice;
            b = priceAmountMicros;
            c = priceCurrencyCode;
            d = billingPeriod;
        }
    }

    /** PricingPhases: a = the phase list. */
    public static final class c_2 {
        public final ArrayList<b_2> a;

        public c_2(List<b_2> pricingPhases) {
            a = new ArrayList<>(pricingPhases);
        }
    }

    /** SubscriptionOfferDetails: a = base plan id, b = offer id, c = offer token, d = pricing phases. */
    public static final class d_2 {
        public final String a;
        public final String b;
        public final String c;
        public final c_2 d;

        public d_2(String basePlanId, String offerId, String offerToken, List<b_2> pricingPhases) {
            a = basePlanId;
            b = offerId;
            c = offerToken;
            d = new c_2(pricingPhases);
        }
    }
}
