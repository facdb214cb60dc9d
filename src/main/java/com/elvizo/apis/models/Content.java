/*
 * Carries the configuration settings that Gson maps from the content object: app version, download
 * limits, a message with title, text and button, ad display switches and intervals, a time
 * duration and a YouTube URL. Every value is a String, including ones that read as flags or
 * numbers. Callers must parse or compare the text themselves and handle null for absent keys. The
 * class only stores values, and its getters and setters copy references with no checks.
 */
package com.elvizo.apis.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Content {
    /**
     * Each SerializedName holds the exact camelCase JSON key. A field can be renamed without
     * changing the mapping, but editing the annotation string changes which key is read.
     */
    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Numeric limits arrive as text; parsing them with Integer.parseInt throws
     * NumberFormatException on null or non-numeric values.
     */
    @Expose
    @SerializedName("downloadLimit")
    private String downloadLimit;
    @Expose
    @SerializedName("downloadLimitProUser")
    private String downloadLimitProUser;
    /**
     * The three is-prefixed fields keep their JSON key names. Their getters are isGifImages, isMsg
     * and isWishesImages but return String, and their setters drop the prefix: setGifImages,
     * setMsg and setWishesImages.
     */
    @Expose
    @SerializedName("isGifImages")
    private String isGifImages;
    @Expose
    @SerializedName("isMsg")
    private String isMsg;
    @Expose
    @SerializedName("isWishesImages")
    private String isWishesImages;
    /**
     * Link and button text pair with messageTitle and messageText; nothing here checks the link's
     * format.
     */
    @Expose
    @SerializedName("messageButtonLink")
    private String messageButtonLink;
    @Expose
    @SerializedName("messageButtonText")
    private String messageButtonText;
    @Expose
    @SerializedName("messageText")
    private String messageText;
    @Expose
    @SerializedName("messageTitle")
    private String messageTitle;
    /**
     * The key spells Adon as one word, and the JSON must use this exact casing for the value to be
     * read.
     */
    @Expose
    @SerializedName("showBannerAdonEditor")
    private String showBannerAdonEditor;
    @Expose
    @SerializedName("showBannerAds")
    private String showBannerAds;
    @Expose
    @SerializedName("showIntAdsAddImage")
    private String showIntAdsAddImage;
    @Expose
    @SerializedName("showIntAdsAddText")
    private String showIntAdsAddText;
    @Expose
    @SerializedName("showIntAdsOnCopyText")
    private String showIntAdsOnCopyText;
    @Expose
    @SerializedName("showIntAdsOnDownload")
    private String showIntAdsOnDownload;
    @Expose
    @SerializedName("showIntAdsOnLoads")
    private String showIntAdsOnLoads;
    @Expose
    @SerializedName("showIntAdsOnShare")
    private String showIntAdsOnShare;
    /**
     * An interval kept as unparsed text; no unit is defined here.
     */
    @Expose
    @SerializedName("showIntAdsTimeInterval")
    private String showIntAdsTimeInterval;
    @Expose
    @SerializedName("showMessage")
    private String showMessage;
    @Expose
    @SerializedName("showNativeAds")
    private String showNativeAds;
    @Expose
    @SerializedName("showRewardedAds")
    private String showRewardedAds;
    /**
     * The only key that starts with a capital letter, so SerializedName is needed to bind it to
     * the lowerCamel field.
     */
    @Expose
    @SerializedName("TimeDuration")
    private String timeDuration;
    /**
     * Stored as received; no URL parsing or validation happens here.
     */
    @Expose
    @SerializedName("youtubeUrl")
    private String youtubeUrl;

    /**
     * Raw text from the server; comparing it with the installed version needs parsing by the
     * caller.
     */
    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getDownloadLimit() {
        return this.downloadLimit;
    }

    public final String getDownloadLimitProUser() {
        return this.downloadLimitProUser;
    }

    public final String getMessageButtonLink() {
        return this.messageButtonLink;
    }

    public final String getMessageButtonText() {
        return this.messageButtonText;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final String getMessageTitle() {
        return this.messageTitle;
    }

    public final String getShowBannerAdonEditor() {
        return this.showBannerAdonEditor;
    }

    public final String getShowBannerAds() {
        return this.showBannerAds;
    }

    public final String getShowIntAdsAddImage() {
        return this.showIntAdsAddImage;
    }

    public final String getShowIntAdsAddText() {
        return this.showIntAdsAddText;
    }

    public final String getShowIntAdsOnCopyText() {
        return this.showIntAdsOnCopyText;
    }

    public final String getShowIntAdsOnDownload() {
        return this.showIntAdsOnDownload;
    }

    public final String getShowIntAdsOnLoads() {
        return this.showIntAdsOnLoads;
    }

    public final String getShowIntAdsOnShare() {
        return this.showIntAdsOnShare;
    }

    public final String getShowIntAdsTimeInterval() {
        return this.showIntAdsTimeInterval;
    }

    public final String getShowMessage() {
        return this.showMessage;
    }

    public final String getShowNativeAds() {
        return this.showNativeAds;
    }

    public final String getShowRewardedAds() {
        return this.showRewardedAds;
    }

    public final String getTimeDuration() {
        return this.timeDuration;
    }

    public final String getYoutubeUrl() {
        return this.youtubeUrl;
    }

    /**
     * Returns the raw String, not a boolean, despite the is prefix; null when the key was absent.
     */
    public final String isGifImages() {
        return this.isGifImages;
    }

    public final String isMsg() {
        return this.isMsg;
    }

    public final String isWishesImages() {
        return this.isWishesImages;
    }

    public final void setAppVersion(String str) {
        this.appVersion = str;
    }

    public final void setDownloadLimit(String str) {
        this.downloadLimit = str;
    }

    public final void setDownloadLimitProUser(String str) {
        this.downloadLimitProUser = str;
    }

    /**
     * Setter named without the is prefix; it writes the isGifImages field.
     */
    public final void setGifImages(String str) {
        this.isGifImages = str;
    }

    public final void setMessageButtonLink(String str) {
        this.messageButtonLink = str;
    }

    public final void setMessageButtonText(String str) {
        this.messageButtonText = str;
    }

    public final void setMessageText(String str) {
        this.messageText = str;
    }

    public final void setMessageTitle(String str) {
        this.messageTitle = str;
    }

    public final void setMsg(String str) {
        this.isMsg = str;
    }

    public final void setShowBannerAdonEditor(String str) {
        this.showBannerAdonEditor = str;
    }

    public final void setShowBannerAds(String str) {
        this.showBannerAds = str;
    }

    public final void setShowIntAdsAddImage(String str) {
        this.showIntAdsAddImage = str;
    }

    public final void setShowIntAdsAddText(String str) {
        this.showIntAdsAddText = str;
    }

    public final void setShowIntAdsOnCopyText(String str) {
        this.showIntAdsOnCopyText = str;
    }

    public final void setShowIntAdsOnDownload(String str) {
        this.showIntAdsOnDownload = str;
    }

    public final void setShowIntAdsOnLoads(String str) {
        this.showIntAdsOnLoads = str;
    }

    public final void setShowIntAdsOnShare(String str) {
        this.showIntAdsOnShare = str;
    }

    public final void setShowIntAdsTimeInterval(String str) {
        this.showIntAdsTimeInterval = str;
    }

    public final void setShowMessage(String str) {
        this.showMessage = str;
    }

    public final void setShowNativeAds(String str) {
        this.showNativeAds = str;
    }

    public final void setShowRewardedAds(String str) {
        this.showRewardedAds = str;
    }

    public final void setTimeDuration(String str) {
        this.timeDuration = str;
    }

    public final void setWishesImages(String str) {
        this.isWishesImages = str;
    }

    public final void setYoutubeUrl(String str) {
        this.youtubeUrl = str;
    }

    @Override
    public String toString() {
        // Lists 14 of the 24 fields. The output leaves out downloadLimit, downloadLimitProUser,
        // isGifImages, isMsg, isWishesImages, showBannerAdonEditor, showIntAdsOnCopyText,
        // showNativeAds, showRewardedAds and youtubeUrl.
        return "Content(showBannerAds=" + this.showBannerAds + ", showIntAdsOnLoads=" + this.showIntAdsOnLoads + ", showIntAdsTimeInterval=" + this.showIntAdsTimeInterval + ", timeDuration=" + this.timeDuration + ", showIntAdsAddText=" + this.showIntAdsAddText + ", showIntAdsAddImage=" + this.showIntAdsAddImage + ", showIntAdsOnDownload=" + this.showIntAdsOnDownload + ", showIntAdsOnShare=" + this.showIntAdsOnShare + ", showMessage=" + this.showMessage + ", appVersion=" + this.appVersion + ", messageTitle=" + this.messageTitle + ", messageText=" + this.messageText + ", messageButtonText=" + this.messageButtonText + ", messageButtonLink=" + this.messageButtonLink + ')';
    }
}
