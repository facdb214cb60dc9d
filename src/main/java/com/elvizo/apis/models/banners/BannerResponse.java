/*
 * Wraps a banner reply with status, message and a BannerContent page bound by Gson, plus a
 * favorites list that the program attaches through its setter.
 */
package com.elvizo.apis.models.banners;

import com.elvizo.apis.db.models.Favorite;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BannerResponse {
    @Expose
    @SerializedName("content")
    private BannerContent content;
    /**
     * Has no Expose or SerializedName, so a Gson instance that excludes unannotated fields neither
     * reads nor writes it; it is filled through setFavList and stays null until then.
     */
    private List<Favorite> favList;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public final BannerContent getContent() {
        return this.content;
    }

    public final List<Favorite> getFavList() {
        return favList;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(BannerContent bannerContent) {
        this.content = bannerContent;
    }

    public final void setFavList(List<Favorite> list) {
        this.favList = list;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }
}
