/*
 * Holds the status code, message and string content of a JSON reply, bound by Gson through the
 * serialized name on each field; getError derives an error text from message and content together.
 */
package com.elvizo.apis.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ForgetResult {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("content")
    private String content;


    public ForgetResult(Integer status, String message, String content) {
        this.status = status;
        this.message = message;
        this.content = content;
    }

    public ForgetResult() {

    }

    /**
     * Yields message only when content is non-null, e.g. content "x" with message "sent" gives
     * "sent"; with content null it gives null whatever message holds.
     */
    public final String getError() {
        return (this.content == null ? null : (this.message != null ? this.message : null));
    }

    public final String getContent() {
        return content;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getStatus() {
        return status;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
