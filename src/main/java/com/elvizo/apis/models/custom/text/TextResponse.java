/*
 * Gson model for a JSON reply whose content key holds a list of TextContent items, next to a
 * message and a status code. Gson or the setters fill the fields, and the getters return them
 * unchanged.
 */
package com.elvizo.apis.models.custom.text;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TextResponse {
    @Expose @SerializedName(value = "content")
    private List<TextContent> content;
    @Expose @SerializedName(value = "message")
    private String message;
    /**
     * Boxed Integer, so the field stays null when the key is missing, and unboxing it into an int
     * would throw.
     */
    @Expose @SerializedName(value = "status")
    private Integer status;

    public TextResponse() {
    }

    public final List<TextContent> getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(List<TextContent> content) {
        this.content = content;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
