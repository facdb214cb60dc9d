/*
 * Represents an account as sent by the server, with token, timestamps kept as strings, email, id,
 * name and an is_premium flag, all mapped by Gson. isSubscribe and isSubscribed read the same flag
 * with the same test, one as a boolean and one as a plan label, so a change to the accepted flag
 * values must be made in both.
 */
package com.elvizo.apis.models.auth;

import java.util.Locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    @Expose
    @SerializedName("api_token")
    private String apiToken;
    /**
     * created_at and updated_at stay raw strings; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Compared as text by isSubscribe and isSubscribed, which accept "1" or "yes" in any letter
     * case.
     */
    @Expose
    @SerializedName("is_premium")
    private String isPremium;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;


    public final String getApiToken() {
        return apiToken;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getEmail() {
        return email;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final String isPremium() {
        return isPremium;
    }

    public final void setApiToken(String str) {
        this.apiToken = str;
    }

    public final void setCreatedAt(String str) {
        this.createdAt = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setName(String str) {
        this.name = str;
    }

    /**
     * True only when the flag is exactly "1" or equals "yes" ignoring case; e.g. "YES" gives true,
     * while "0", "true" or null give false.
     */
    public final boolean isSubscribe() {
        if (this.isPremium == null) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPremium, "1")) {
            String str = this.isPremium;
            Intrinsics.checkNotNull(str);
            // Locale.ROOT keeps the lowercasing independent of the JVM's default locale.
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (!Intrinsics.areEqual(lowerCase, "yes")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same test as isSubscribe and maps it to a label: "1" or any case of "yes" gives
     * "Premium Plan", and null or any other value gives "Basic Plan".
     */
    public final String isSubscribed() {
        if (this.isPremium == null) {
            return "Basic Plan";
        }
        if (!Intrinsics.areEqual(this.isPremium, "1")) {
            String str = this.isPremium;
            Intrinsics.checkNotNull(str);
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (!Intrinsics.areEqual(lowerCase, "yes")) {
                return "Basic Plan";
            }
        }
        return "Premium Plan";
    }

    public final void setPremium(String str) {
        this.isPremium = str;
    }

    public final void setUpdatedAt(String str) {
        this.updatedAt = str;
    }

    @Override
    public String toString() {
        return "User(name=" + this.name + ", email=" + this.email + ", apiToken=" + this.apiToken + ", isPremium=" + this.isPremium + ", updatedAt=" + this.updatedAt + ", createdAt=" + this.createdAt + ", id=" + this.id + ")";
    }
}
