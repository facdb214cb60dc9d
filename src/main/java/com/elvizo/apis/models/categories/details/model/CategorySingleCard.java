package com.elvizo.apis.models.categories.details.model;

import json.JsonExposed;
import json.JsonKey;

/**
 * One card with an id and two image strings, image and thumb. All three stay null unless set, so
 * check before loading either image.
 */
public final class CategorySingleCard {
    @JsonExposed
    @JsonKey("id")
    private Integer id;
    @JsonExposed
    @JsonKey("image")
    private String image;
    @JsonExposed
    @JsonKey("thumb")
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
