package com.elvizo.apis.models;

import java.util.List;

import k6.a_2;
import k6.c_2;

/**
 * One page of categories plus paging fields. Every field is a reference type and stays null when
 * unset, so the Integer fields must be null-checked before unboxing.
 */
public final class CategoryContent {
    @a_2
    @c_2("current_page")
    private Integer currentPage;
    /**
     * May be null rather than an empty list.
     */
    @a_2
    @c_2("data")
    private List<SingleCategory> data;
    @a_2
    @c_2("first_page_url")
    private String firstPageUrl;
    @a_2
    @c_2("from")
    private Integer from;
    @a_2
    @c_2("last_page")
    private Integer lastPage;
    @a_2
    @c_2("last_page_url")
    private String lastPageUrl;
    @a_2
    @c_2("next_page_url")
    private String nextPageUrl;
    @a_2
    @c_2("path")
    private String path;
    @a_2
    @c_2("per_page")
    private Integer perPage;
    /**
     * Declared Object, unlike nextPageUrl, so check its type before using it as a String.
     */
    @a_2
    @c_2("prev_page_url")
    private Object prevPageUrl;
    @a_2
    @c_2("to")
    private Integer to;
    @a_2
    @c_2("total")
    private Integer total;

    public final Integer getCurrentPage() {
        return this.currentPage;
    }

    public final List<SingleCategory> getData() {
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

    public final String getNextPageUrl() {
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

    public final void setData(List<SingleCategory> list) {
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

    public final void setNextPageUrl(String str) {
        this.nextPageUrl = str;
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
