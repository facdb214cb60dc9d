/*
 * Gson envelope whose content key holds a list of CMSContent entries rather than a single object,
 * together with status and message.
 */
package com.elvizo.apis.models.cms;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CMSResponse {
    /**
     * Null when content is missing or JSON null, and empty for an empty array, so callers need to
     * handle both cases.
     */
    @Expose
    @SerializedName("content")
    private List<CMSContent> content;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public final List<CMSContent> getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(List<CMSContent> content) {
        this.content = content;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
