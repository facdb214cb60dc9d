package com.elvizo.apis.models.cms;

import json.JsonExposed;
import json.JsonKey;

/**
 * One CMS entry. The key "appId" is camelCase while the other models use snake_case keys, so keep
 * it exactly as written.
 */
public final class CMSContent {

    @JsonExposed
    @JsonKey("appId")
    private String appId;

    /**
     * Body is held as a single String with no parsing here.
     */
    @JsonExposed
    @JsonKey("content")
    private String content;

    @JsonExposed
    @JsonKey("id")
    private Integer id;

    @JsonExposed
    @JsonKey("subject")
    private String subject;

    public final String getAppId() {
        return this.appId;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }
}
