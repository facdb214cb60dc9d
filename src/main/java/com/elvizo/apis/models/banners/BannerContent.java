/*
 * Holds one page of banners from a JSON reply: the BannerData items plus paging details such as
 * current and last page numbers, page size, item range, total count and page URLs, all bound by
 * Gson through serialized names. The class only stores and exposes these values; it computes
 * nothing from them and checks no relation between them, so callers must handle any field being
 * null.
 */
package com.elvizo.apis.models.banners;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BannerContent {
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    /**
     * Null when the key is missing from the reply; otherwise it holds whatever list Gson builds,
     * which may be empty.
     */
    @Expose
    @SerializedName("data")
    private List<BannerData> data;
    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("last_page_url")
    private String lastPageUrl;
    /**
     * Typed Object so Gson accepts whatever the key holds; a JSON null leaves it null and a JSON
     * string becomes a String.
     */
    @Expose
    @SerializedName("next_page_url")
    private Object nextPageUrl;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("per_page")
    private Integer perPage;
    /**
     * Same Object typing as nextPageUrl, so cast only after checking the runtime type.
     */
    @Expose
    @SerializedName("prev_page_url")
    private Object prevPageUrl;
    @Expose
    @SerializedName("to")
    private Integer to;
    @Expose
    @SerializedName("total")
    private Integer total;

    public final Integer getCurrentPage() {
        return this.currentPage;
    }

    public final List<BannerData> getData() {
        return this.data;
    }

    public final String getFirstPageUrl() {
        return this.firstPageUrl;
    }

    public final Integer getFrom() {
        return this.from;
    }

    public final Integer getLastPage() {
        return this.lastPage;
    }

    public final String getLastPageUrl() {
        return this.lastPageUrl;
    }

    /**
     * Callers must check instanceof String before using the value as a URL, since the declared
     * type promises nothing.
     */
    public final Object getNextPageUrl() {
        return this.nextPageUrl;
    }

    public final String getPath() {
        return this.path;
    }

    public final Integer getPerPage() {
        return this.perPage;
    }

    public final Object getPrevPageUrl() {
        return this.prevPageUrl;
    }

    public final Integer getTo() {
        return this.to;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final void setCurrentPage(Integer num) {
        this.currentPage = num;
    }

    public final void setData(List<BannerData> list) {
        this.data = list;
    }

    public final void setFirstPageUrl(String str) {
        this.firstPageUrl = str;
    }

    public final void setFrom(Integer num) {
        this.from = num;
    }

    public final void setLastPage(Integer num) {
        this.lastPage = num;
    }

    public final void setLastPageUrl(String str) {
        this.lastPageUrl = str;
    }

    public final void setNextPageUrl(Object obj) {
        this.nextPageUrl = obj;
    }

    public final void setPath(String str) {
        this.path = str;
    }

    public final void setPerPage(Integer num) {
        this.perPage = num;
    }

    public final void setPrevPageUrl(Object obj) {
        this.prevPageUrl = obj;
    }

    public final void setTo(Integer num) {
        this.to = num;
    }

    public final void setTotal(Integer num) {
        this.total = num;
    }
}
