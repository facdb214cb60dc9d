/*
 * A BaseCategory subtype that carries a Gson-parsed list of UpcomingContent with a message and a
 * status code. It reports the upcoming adapter type constant from getType.
 */
package com.elvizo.apis.models.upcoming;

import com.elvizo.apis.Constants;
import com.elvizo.apis.models.BaseCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpcomingResponse extends BaseCategory {
    @Expose @SerializedName(value = "content")
    private List<UpcomingContent> content;
    @Expose @SerializedName(value = "message")
    private String message;
    @Expose @SerializedName(value = "status")
    private Integer status;

    public UpcomingResponse() {
    }

    @Override
    public boolean isContentSame(BaseCategory item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both sameness checks delegate to equals, which this class does not override, so they
        // always return the same result. That result comes from whatever equals BaseCategory or
        // Object supplies.
        return equals(item);
    }

    @Override
    public boolean isItemSame(BaseCategory item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return equals(item);
    }

    public final List<UpcomingContent> getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    @Override
    public int getType() {
        // Lets code working on BaseCategory values tell this subtype apart by comparing against
        // the constant.
        return Constants.ADAPTER_TYPE_UPCOMING;
    }

    public final void setContent(List<UpcomingContent> content) {
        this.content = content;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
