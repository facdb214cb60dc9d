/*
 * Gson model for one quote, made of an id and a message. It defines value equality over both
 * fields so that two separately parsed copies compare equal.
 */
package com.elvizo.apis.models.quotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SingleQuote {
    @Expose @SerializedName(value = "id")
    private Integer id;
    @Expose @SerializedName(value = "message")
    private String message;

    public SingleQuote() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches exact runtime classes instead of using instanceof. Intrinsics.areEqual is a
        // null-safe equals, so a null id on both sides counts as equal.
        if (other == null || !Intrinsics.areEqual(SingleQuote.class, other.getClass())) {
            return false;
        }
        SingleQuote singleQuote = (SingleQuote) other;
        if (!Intrinsics.areEqual(this.id, singleQuote.id)) {
            return false;
        }
        String message = this.message;
        String otherMessage = singleQuote.message;
        // Two null messages are equal; a null message against a non-null one is not.
        return message != null ? Intrinsics.areEqual(message, otherMessage) : otherMessage == null;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int messageHash = 0;
        // The result is 31 * hash(id) + hash(message), with null mapped to 0, over the same fields
        // equals compares. For example, id 2 with a null message gives 62.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }
        return idHash + messageHash;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
