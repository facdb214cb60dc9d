/* Stand-in for Play Billing's older SkuDetails (see BillingClient): only the product id. */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    /**
     * Takes the id itself, not Play Billing's JSON string.
     */
    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
