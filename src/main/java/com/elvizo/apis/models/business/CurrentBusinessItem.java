/*
 * Gson model of one business record. It holds a name, owner, contact number, email, address,
 * website, tag line and logo, plus an id, an app user id and two timestamps kept as strings. The
 * constructor fills only seven descriptive fields. An object built in code therefore has id,
 * appUserId, logo, createdAt and updatedAt null until their setters run. The class has no
 * no-argument constructor, so by default Gson creates instances without running that constructor
 * and sets only the fields whose keys are present in the JSON.
 */
package com.elvizo.apis.models.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CurrentBusinessItem {

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Held as a String, although id is an Integer; Gson turns a numeric JSON value for this key
     * into its string form.
     */
    @Expose
    @SerializedName("app_user_id")
    private String appUserId;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    @SerializedName("contact_no")
    private String contactNo;

    /**
     * Kept as the raw strings from the response; nothing here parses them or checks their format.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Boxed, so a record built through the constructor can exist without an id; it stays null
     * until setId or parsing assigns one.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("tag_line")
    private String tagLine;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("website")
    private String website;

    /**
     * Arguments map to fields by position, and all are Strings. Swapping two of them, such as
     * email and contactNo, still compiles and stores each value in the wrong field.
     */
    public CurrentBusinessItem(String businessName, String ownerName, String email, String contactNo, String address, String website, String tagLine) {
        this.businessName = businessName;
        this.ownerName = ownerName;
        this.email = email;
        this.contactNo = contactNo;
        this.address = address;
        this.website = website;
        this.tagLine = tagLine;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAppUserId() {
        return this.appUserId;
    }

    public final String getBusinessName() {
        return this.businessName;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final String getTagLine() {
        return this.tagLine;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public final void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public final void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }
}
