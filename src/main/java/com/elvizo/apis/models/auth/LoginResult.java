/*
 * Models a login reply with status, message and a LoginContent, bound by Gson. getError turns it
 * into one error text, and an email entry from the content takes priority over the top-level
 * message.
 */
package com.elvizo.apis.models.auth;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

public final class LoginResult {
    @Expose
    @SerializedName("content")
    private LoginContent content;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Returns null whenever content is null, even if message is set. With content present, a
     * non-empty email list wins: for email ["taken"] and message "failed" the result is "taken".
     * Otherwise a non-empty message is returned, and an empty or null message gives null.
     */
    public final String getError() {
        List<String> emailErrors;
        if (this.content == null) {
            return null;
        }
        String error = null;
        List<String> email = this.content != null ? this.content.getEmail() : null;
        if (!(email == null || email.isEmpty())) {
            LoginContent loginContent = this.content;
            if (loginContent != null) {
                emailErrors = loginContent.getEmail();
            } else {
                emailErrors = null;
            }
            if (emailErrors != null) {
                // The list is known to be non-empty here, so this returns its first element, which
                // may itself be null.
                error = CollectionsKt.firstOrNull(emailErrors);
            }
            return error;
        }
        if (!(this.message == null || this.message.length() == 0)) {
            return this.message;
        }
        return null;
    }

    public final LoginContent getContent() {
        return this.content;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setContent(LoginContent loginContent) {
        this.content = loginContent;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    @Override
    public String toString() {
        return "LoginResult(status=" + this.status + ", message=" + this.message + ", content=" + this.content + ")";
    }
}
