/*
 * Envelope that Gson fills from a configuration response: status, message and the Content holding
 * the settings, with null for any missing key.
 */
package com.elvizo.apis.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigResponse {
    @Expose
    @SerializedName("content")
    private Content content;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public final Content getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(Content content) {
        this.content = content;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    @Override
    public String toString() {
        // Prints the nested Content through its own toString, so logging this also prints the
        // selected settings; nulls print as null.
        return "ConfigResponse(status=" + this.status + ", message=" + this.message + ", content=" + this.content + ')';
    }
}
