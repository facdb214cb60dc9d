/*
 * Gson model for the object nested under content in QuotesResponse. It pairs a list of SingleQuote
 * items with numeric page counters and page link strings read from snake_case JSON keys. The class
 * only stores values: nothing checks that the counters agree with each other or with the size of
 * data.
 */
package com.elvizo.apis.models.quotes;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuoteContent {
    /**
     * Every numeric field here is a boxed Integer, so a missing key leaves null, and auto-unboxing
     * that into an int throws NullPointerException.
     */
    @Expose @SerializedName(value = "current_page")
    private Integer currentPage;
    /**
     * Null when the key is missing, and may be empty when the page has no quotes, so callers
     * should check both before iterating.
     */
    @Expose @SerializedName(value = "data")
    private List<SingleQuote> data;
    @Expose @SerializedName(value = "first_page_url")
    private String firstPageUrl;
    @Expose @SerializedName(value = "from")
    private Integer from;
    @Expose @SerializedName(value = "last_page")
    private Integer lastPage;
    @Expose @SerializedName(value = "last_page_url")
    private String lastPageUrl;
    /**
     * Typed Object so that any JSON value fits: Gson stores null for JSON null, a String for a
     * string, a Double for a number and a map for an object. Callers must check the runtime type
     * before casting.
     */
    @Expose @SerializedName(value = "next_page_url")
    private Object nextPageUrl;
    @Expose @SerializedName(value = "path")
    private String path;
    @Expose @SerializedName(value = "per_page")
    private Integer perPage;
    /**
     * Same Object typing as nextPageUrl, so the same runtime type checks apply before use.
     */
    @Expose @SerializedName(value = "prev_page_url")
    private Object prevPageUrl;
    @Expose @SerializedName(value = "to")
    private Integer to;
    /**
     * Stored as sent, with no check against the length of data.
     */
    @Expose @SerializedName(value = "total")
    private Integer total;

    public QuoteContent() {
    }

    public final Integer getCurrentPage() {
        return this.currentPage;
    }

    public final List<SingleQuote> getData() {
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

    public final void setData(List<SingleQuote> data) {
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
