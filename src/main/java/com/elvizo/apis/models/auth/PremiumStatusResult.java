/*
 * Wraps a premium-status reply made of an integer status, a message and a PremiumContent, bound by
 * Gson from the matching keys or passed to the three-argument constructor.
 */
package com.elvizo.apis.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PremiumStatusResult {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("content")
    private PremiumContent content;


    public final PremiumContent getContent() {
        return content;
    }

    /**
     * Returns message unchanged and ignores status and content, so any reply that carries a
     * message yields a non-null value here, whatever its status.
     */
    public final String getError() {
        return this.message;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getStatus() {
        return status;
    }

    public final void setContent(PremiumContent premiumContent) {
        this.content = premiumContent;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    public PremiumStatusResult() {
    }

    public PremiumStatusResult(Integer status, String message, PremiumContent premiumContent) {
        this.status = status;
        this.message = message;
        this.content = premiumContent;
    }

}
