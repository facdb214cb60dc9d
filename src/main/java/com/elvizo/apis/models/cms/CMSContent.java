/*
 * Gson model of one content entry with an id, an appId, a subject and a content body, all kept
 * exactly as received.
 */
package com.elvizo.apis.models.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CMSContent {

    /**
     * Unlike the snake_case keys in the other models, this wire key is the camelCase appId, so it
     * must match the response exactly.
     */
    @Expose
    @SerializedName("appId")
    private String appId;

    /**
     * Holds the whole body as one string; any markup inside it passes through unchanged.
     */
    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("subject")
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
