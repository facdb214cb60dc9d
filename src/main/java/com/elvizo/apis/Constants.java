/*
 * Holds shared constants: store subscription link templates, subscription SKU names, the
 * saved-file extension and file-provider authority, content and adapter view-type codes, and
 * preference and intent key strings. The only mutable state is a static app id, read and written
 * through the single Companion instance.
 */
package com.elvizo.apis;

public final class Constants {
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
    /**
     * Format template with two %s slots, filled in order with a SKU and then a package name, for
     * example through String.format.
     */
    public static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    public static final String BASIC_SKU = "basic_subscription";
    public static final String PREMIUM_SKU = "premium_subscription";

    public static final Companion Companion = new Companion();

    public static final String FILE_TYPE = ".jpg";
    /**
     * Static and unset until setApp_id is called, so getApp_id returns null before then.
     */
    private static String app_id;
    public static final String FILE_PROVIDER_AUTHORITY ="com.rd.allwishes.greetingmaker.fileprovider";


    /**
     * Content type codes 0 to 2; the adapter view-type codes below reuse some of the same small
     * integers, so the two sets must not be mixed.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_TEXT = 2;

    public static final String keyPrefIsPremium = "is_login";
    public static final String keyPrefIsLogin = "is_login";
    public static final String keyPrefLogout = "key_logout";

    public static final int ADAPTER_TYPE_ADS = 1;
    public static final int ADAPTER_TYPE_UPCOMING = 2;
    public static final int ADAPTER_TYPE_LOADING = 3;
    public static final int ADAPTER_TYPE_HEADER = 4;
    public static final int ADAPTER_TYPE_BANNER = 5;
    public static final int ADAPTER_TYPE_CUSTOM = 6;
    public static final int ADAPTER_TYPE_TEXT = 7;

    public static final String IS_FOR_DOWNLOAD = "is_for_download";
    public static final String IS_FOR_WARNING = "is_for_warning";
    public static final String keyAddBusiness = "add_business";

    public static final String KEY_USER = "key_user";
    public static final String KEY_BUSINESS_ITEM = "business_item";
    public static final String KEY_SUCCESS = "success";
    public static final int FAV = 8;
    public static final int ADAPTER_TYPE_BUS_ITEM = 8;
    /**
     * Favorite category codes are strings, "1", "2" and "3", not ints.
     */
    public static final String FAV_BANNER = "1";
    public static final String FAV_FRAME = "2";
    public static final String KEY_APP_ID ="app_id" ;
    public static final String FAV_WALLPAPER = "3";
    public static final String KEY_IS_PREMIUM = "is_premium";


    /**
     * Instance-style accessors over the static fields; the private constructor leaves
     * Constants.Companion as the only instance.
     */
    public final static class Companion {
        private Companion() {}

        public final String getFILE_TYPE() {
            return Constants.FILE_TYPE;
        }

        public final String getApp_id() {
            return Constants.app_id;
        }

        public final void setApp_id(String appId) {
            Constants.app_id = appId;
        }
    }
}
