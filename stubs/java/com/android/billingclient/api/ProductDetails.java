/*
 * Stand-in for Play Billing's ProductDetails (see BillingClient). Its table holds the subscription
 * plans this app sells and its server accepts; a real store reads them from the Play Console.
 */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private static final List<ProductDetails> PLANS = List.of(
            new ProductDetails("awgc_half_yearly", "Half-yearly", "$4.99", 4_990_000L),
            new ProductDetails("awgc_yearly", "Yearly", "$7.99", 7_990_000L));

    private final String productId;
    private final String name;
    private final List<SubscriptionOfferDetails> offers;

    private ProductDetails(String productId, String name, String formattedPrice, long priceAmountMicros) {
        this.productId = productId;
        this.name = name;
        // Each plan gets one offer with one fixed-price phase; Play also reports billing period,
        // currency and recurrence for each phase and may list several offers.
        this.offers = List.of(new SubscriptionOfferDetails("offer-" + productId,
                new PricingPhases(List.of(new PricingPhase(formattedPrice, priceAmountMicros)))));
    }

    /** The plan with this id, or null; every plan here is a subscription ("subs"). */
    static ProductDetails find(String productId, String productType) {
        for (ProductDetails plan : PLANS) {
            if (plan.productId.equals(productId) && "subs".equals(productType)) return plan;
        }
        return null;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;

        PricingPhase(String formattedPrice, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }
}
