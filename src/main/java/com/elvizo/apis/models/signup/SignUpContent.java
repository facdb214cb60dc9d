/*
 * Gson model for the user record returned after sign-up. It holds an id, contact details, an appId
 * and two timestamps, each mapped from its JSON key and exposed through getters and setters.
 */
package com.elvizo.apis.models.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SignUpContent {
    /**
     * The key appId is camelCase while the others are snake_case or a single word, so each
     * SerializedName value must match the server's spelling exactly.
     */
    @Expose @SerializedName(value = "appId")
    private String appId;
    /**
     * Both timestamps are kept as raw strings; nothing here parses them into dates.
     */
    @Expose @SerializedName(value = "created_at")
    private String createdAt;
    @Expose @SerializedName(value = "email")
    private String email;
    @Expose @SerializedName(value = "fullname")
    private String fullname;
    /**
     * Boxed, so the id is null when the key is missing, and unboxing it then throws.
     */
    @Expose @SerializedName(value = "id")
    private Integer id;
    @Expose @SerializedName(value = "phone")
    private String phone;
    @Expose @SerializedName(value = "updated_at")
    private String updatedAt;

    public SignUpContent() {
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullname() {
        return this.fullname;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
