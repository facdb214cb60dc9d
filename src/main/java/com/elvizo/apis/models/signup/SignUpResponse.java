/*
 * Gson model for the top level of a sign-up reply. It wraps one SignUpContent record with a
 * message and a status code.
 */
package com.elvizo.apis.models.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SignUpResponse {
    @Expose @SerializedName(value = "content")
    private SignUpContent content;
    @Expose @SerializedName(value = "message")
    private String message;
    @Expose @SerializedName(value = "status")
    private Integer status;

    public SignUpResponse() {
    }

    public final SignUpContent getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    /**
     * Replaces the nested record as a whole; the old record's fields are not carried over.
     */
    public final void setContent(SignUpContent signUpContent) {
        this.content = signUpContent;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
