/*
 * Gson model for a JSON reply that carries a message, a status code and a list of WPContent items.
 * The fields are filled by Gson or the setters and read back through the getters.
 */
package com.elvizo.apis.models.custom.wp;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WallpaperResponse {
    @Expose @SerializedName(value = "message")
    private String message;
    @Expose @SerializedName(value = "status")
    private Integer status;
    /**
     * The JSON key is content while the field and its accessors say WPContent, so renaming the
     * Java field leaves the wire format alone; only the SerializedName value decides it.
     */
    @Expose @SerializedName(value = "content")
    private List<WPContent> wPContent;

    public WallpaperResponse() {
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final List<WPContent> getWPContent() {
        return this.wPContent;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setWPContent(List<WPContent> wPContent) {
        this.wPContent = wPContent;
    }
}
