/*
 * Generic Gson envelope that holds a status code, a message and a payload of type T, reached
 * through plain getters and setters.
 */
package com.elvizo.apis.models.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddBusinessContent<T> {
    @Expose @SerializedName("status")
    private Integer status;
    @Expose @SerializedName("message")
    private String message;
    /**
     * Gson fills this with T only when given the full parameterized type, for example through a
     * TypeToken; with the raw class, a JSON object here becomes a map.
     */
    @Expose @SerializedName("content")
    private T content;

    public final T getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(T data) {
        this.content = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
