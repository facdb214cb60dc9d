/*
 * Gson envelope for a category detail response, in which the content key holds one
 * CategoryDetailContent page beside status and message.
 */
package com.elvizo.apis.models.categories.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CategoriesCardResponse {
    /**
     * The field name differs from its wire key, content. Renaming the field is harmless, but the
     * SerializedName value must stay the same for Gson to keep mapping it.
     */
    @Expose
    @SerializedName("content")
    private CategoryDetailContent categoryDetailContent;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public final CategoryDetailContent getCategoryDetailContent() {
        return this.categoryDetailContent;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setCategoryDetailContent(CategoryDetailContent categoryDetailContent) {
        this.categoryDetailContent = categoryDetailContent;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
