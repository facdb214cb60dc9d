package com.elvizo.apis.models;

import k6.a_2;
import k6.c_2;

/**
 * Envelope of content, message and status. Any of them may be null, and unboxing a null status
 * throws NullPointerException.
 */
public final class CategoryResponse {
    @a_2
    @c_2("content")
    private CategoryContent content;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("status")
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
