/*
 * Holds the content of a premium-status reply: the is_premium flag kept as raw text and an integer
 * payment state, both mapped by Gson or set through the two-argument constructor.
 */
package com.elvizo.apis.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PremiumContent {
    @Expose
    @SerializedName("is_premium")
    private String isPremium;
    @Expose
    @SerializedName("paymentState")
    private Integer paymentState;


    public final Integer getPaymentState() {
        return paymentState;
    }

    public final void setPaymentState(Integer num) {
        this.paymentState = num;
    }

    /**
     * Returns the raw string, not a boolean; callers must interpret its value themselves.
     */
    public final String isPremium() {
        return this.isPremium;
    }

    public final void setPremium(String str) {
        this.isPremium = str;
    }

    public PremiumContent(String premium, Integer paymentState) {
        this.isPremium = premium;
        this.paymentState = paymentState;
    }

    public PremiumContent() {
    }
}
