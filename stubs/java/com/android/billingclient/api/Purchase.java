/* Stand-in for Play Billing's Purchase (see BillingClient): read from its Play JSON, as Play's is. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final JSONObject json;

    private Purchase(JSONObject json) {
        this.json = json;
    }

    static Purchase completed(String productId) {
        try {
            return new Purchase(new JSONObject()
                    .put("orderId", "GPA.0000-" + productId)
                    .put("packageName", "com.rd.allwishes.greetingmaker")
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token-" + productId)
                    .put("acknowledged", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    Purchase acknowledged() {
        try {
            return new Purchase(new JSONObject(json.toString()).put("acknowledged", true));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    String getProductId() {
        return json.optString("productId");
    }

    /** The JSON's purchaseState 0 is a completed purchase; anything else is reported as 0, unspecified. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", -1) == 0 ? PurchaseState.PURCHASED : 0;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOriginalJson() {
        return json.toString();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }

    /**
     * Only PURCHASED is defined here; Play's PurchaseState also has PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
