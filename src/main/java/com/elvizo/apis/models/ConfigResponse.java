package com.elvizo.apis.models;

import k6.a_2;
import k6.c_2;

/**
 * Same envelope shape as CategoryResponse, wrapping Content. All three fields may be null.
 */
public final class ConfigResponse {
    @a_2
    @c_2("content")
    private Content content;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("status")
    private Integer status;

    public final Content getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(Content content2) {
        this.content = content2;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    /**
     * Content is printed through Content.toString, which lists only some of its fields.
     */
    @Override
    public String toString() {
        return "ConfigResponse(status=" + this.status + ", message=" + this.message + ", content=" + this.content + ')';
    }
}
