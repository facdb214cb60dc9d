/*
 * Gson model for one page of a paged list of BusinessBannerData, with the paging values sent
 * beside it. Each JSON key maps to one field through SerializedName. Every accessor only reads or
 * writes its field, with no checks, so values arrive exactly as sent. The @Expose marks take
 * effect only when the Gson instance excludes unmarked fields; otherwise Gson maps all fields
 * anyway.
 */
package com.elvizo.apis.models.business;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BusinessContent {

    /**
     * Wire names come from the SerializedName values, not the field names. Keep them unchanged when
     * renaming a field.
     */
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;

    /**
     * A missing or JSON-null data key leaves this list null rather than empty, so check for null
     * before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<BusinessBannerData> data;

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
     * Typed as Object, so Gson stores a JSON string as a String, a number as a Double, an object
     * as a map and JSON null as null; check the runtime type before using it.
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
     * Same Object typing as nextPageUrl, so it yields the same runtime types after parsing.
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

    /**
     * Returns the boxed value, which is null when the key was absent; unboxing that into an int
     * throws NullPointerException.
     */
    public final Integer getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show up in
     * this object.
     */
    public final List<BusinessBannerData> getData() {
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

    public final void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public final void setData(List<BusinessBannerData> data) {
        this.data = data;
    }

    public final void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public final void setFrom(Integer from) {
        this.from = from;
    }

    public final void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public final void setLastPageUrl(String lastPageUrl) {
        this.lastPageUrl = lastPageUrl;
    }

    public final void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public final void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public final void setTo(Integer to) {
        this.to = to;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
