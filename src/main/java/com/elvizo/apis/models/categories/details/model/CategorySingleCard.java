/*
 * Gson model of one card in a category detail page: a boxed id and two strings, image and thumb,
 * each left null when its key is missing.
 */
package com.elvizo.apis.models.categories.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CategorySingleCard {
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Stored as the raw string from the response; nothing here validates or resolves it.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
