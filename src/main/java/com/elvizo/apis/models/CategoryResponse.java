/*
 * Top-level envelope that Gson fills from a category request: a status code, a message and the
 * CategoryContent page, each null when its key is missing.
 */
package com.elvizo.apis.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CategoryResponse {
    @Expose
    @SerializedName("content")
    private CategoryContent content;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The boxed Integer keeps an absent status distinct from zero.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public final CategoryContent getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(CategoryContent categoryContent) {
        this.content = categoryContent;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }
}
