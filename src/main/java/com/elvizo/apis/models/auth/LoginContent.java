/*
 * Carries the content part of a login reply: a User plus lists of strings under the email, name
 * and password keys, filled by Gson or by the constructors. LoginResult reads the email list to
 * derive its error text.
 */
package com.elvizo.apis.models.auth;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginContent {
    @Expose
    @SerializedName("email")
    private List<String> email;
    @Expose
    @SerializedName("name")
    private List<String> name;
    @Expose
    @SerializedName("password")
    private List<String> password;
    @Expose
    @SerializedName("user")
    private User user;


    public final List<String> getEmail() {
        return email;
    }

    public final List<String> getName() {
        return name;
    }

    public final List<String> getPassword() {
        return password;
    }

    public final User getUser() {
        return user;
    }

    public final void setEmail(List<String> list) {
        this.email = list;
    }

    public final void setName(List<String> list) {
        this.name = list;
    }

    public final void setPassword(List<String> list) {
        this.password = list;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public LoginContent() {
    }

    /**
     * Kotlin's null check throws when user is null, so this constructor never yields an instance
     * without a user; the three lists stay null.
     */
    public LoginContent(User user) {
        this();
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public String toString() {
        // Lists print as List.toString renders them, and null fields print as "null".
        return "LoginContent(user=" + this.user + ", email=" + this.email + ", name=" + this.name + ", password=" + this.password + ")";
    }
}
