/*
 * Gson model for the top level of a quotes reply. A single QuoteContent holds the quotes and their
 * page data, next to a message and a status code.
 */
package com.elvizo.apis.models.quotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuotesResponse {
    @Expose @SerializedName(value = "content")
    private QuoteContent content;
    @Expose @SerializedName(value = "message")
    private String message;
    @Expose @SerializedName(value = "status")
    private Integer status;

    public QuotesResponse() {
    }

    public final QuoteContent getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    /**
     * Replaces the whole nested page object at once; nothing is merged with the previous content.
     */
    public final void setContent(QuoteContent quoteContent) {
        this.content = quoteContent;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
