package com.elvizo.apis.models.business;

import json.JsonExposed;
import json.JsonKey;

/**
 * Same status/message/content envelope as AddBusinessContent, but content is fixed to
 * BusinessContent. A boxed status stays null until set, so unboxing it can throw.
 */
public final class BusinessBannerResponse {

    /**
     * Wire names come from the JsonKey values. Keep them unchanged when renaming a field.
     */
    @JsonExposed
    @JsonKey("status")
    private Integer status;

    @JsonExposed
    @JsonKey("message")
    private String message;

    @JsonExposed
    @JsonKey("content")
    private BusinessContent content;

    public final BusinessContent getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(BusinessContent data) {
        this.content = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
