/*
 * Gson envelope for a response whose content key holds a single BusinessContent page, with status
 * and message at the top level beside it.
 */
package com.elvizo.apis.models.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BusinessBannerResponse {

    /**
     * Wire names come from the SerializedName values. Keep them unchanged when renaming a field.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null when the JSON has no content key or sets it to null, so callers should check it
     * before reading page fields.
     */
    @Expose
    @SerializedName("content")
    private BusinessContent content;

    public final BusinessContent getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(BusinessContent data) {
        this.content = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
