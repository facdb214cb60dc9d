/*
 * Wraps a REST service interface from ServiceGenerator so app code can fetch configuration,
 * categories, media lists, quotes, legal pages, account and order data, and submit business
 * details as RxJava Observables. Callers get the shared object through the companion, may adjust
 * timeout, retry count and listener with chained setters, and then call a request method. Most
 * request methods pass the fixed token and app name first, forward their own arguments, and attach
 * a retry handler built from the current timeout and retry fields when the method is called. Three
 * list methods reach a second host whose base comes from a system property. One quote method
 * answers from embedded JSON without a network call.
 */
package com.elvizo.apis.repository

import com.elvizo.apis.errors.listeners.InternetConnectionListener
import com.elvizo.apis.models.CategoryResponse
import com.elvizo.apis.models.ConfigResponse
import com.elvizo.apis.models.auth.ForgetResult
import com.elvizo.apis.models.auth.LoginResult
import com.elvizo.apis.models.auth.PremiumStatusResult
import com.elvizo.apis.models.banners.BannerResponse
import com.elvizo.apis.models.business.AddBusinessContent
import com.elvizo.apis.models.business.BusinessBannerResponse
import com.elvizo.apis.models.business.CurrentBusinessItem
import com.elvizo.apis.models.categories.details.model.CategoriesCardResponse
import com.elvizo.apis.models.cms.CMSResponse
import com.elvizo.apis.models.custom.text.TextResponse
import com.elvizo.apis.models.custom.wp.WallpaperResponse
import com.elvizo.apis.models.quotes.QuotesResponse
import com.elvizo.apis.models.signup.SignUpResponse
import com.elvizo.apis.models.upcoming.UpcomingResponse
import com.elvizo.apis.services.CreativeApiInterface
import com.elvizo.apis.services.ServiceGenerator
import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit

class CustomWishesClient {

    /**
     * Every request method calls through this field, and build() replaces it, so a rebuilt service
     * is used by requests made after the rebuild.
     */
    private var apiInterface: CreativeApiInterface
    /**
     * Passed to RxRetryHandler.delay in seconds for each request, so the default of 180 means 180
     * seconds. It is read when a request method runs, so a change through setTimeOut affects only
     * Observables created after the change.
     */
    private var timeout = 180
    /**
     * Passed to maxRetries by every request method except resetPassword, which uses 0, and
     * getQuoteFast, which has no retry handler.
     */
    private var maximumRetry = 2
    /**
     * Starts as null and is set only through setNoInternetListener.
     */
    private var noInternetListener: InternetConnectionListener? = null

    init {
        // Runs for each construction, so every new instance asks ServiceGenerator for its own
        // service object.
        apiInterface = ServiceGenerator.createService(CreativeApiInterface::class.java)
    }

    /**
     * Instance
     * [CustomWishesClient]
     */
    companion object {
        /**
         * Most request methods send these two as their first arguments, and addBusiness sends them
         * as multipart text parts.
         */
        const val TOKEN = "YOUR_API_TOKEN"
        const val APP_NAME = "awgc"
        /**
         * Only getFrameForCategory uses this pair, sending it in place of TOKEN and APP_NAME.
         */
        private var token_ccw = "YOUR_API_TOKEN"
        private var app_name_ccw = "ccw"

        /**
         * Holds the shared object. Both builder() and getInstance() create it on first use and
         * return the stored one on later calls.
         */
        private var instnace: CustomWishesClient? = null

        /**
         * Uses the same lazy creation as getInstance(), and the two return the same stored object.
         */
        fun builder(): CustomWishesClient {
            if (instnace == null)
                instnace = CustomWishesClient()

            return instnace!!
        }

        fun getInstance(): CustomWishesClient {
            if (instnace == null)
                instnace = CustomWishesClient()

            return instnace!!
        }
    }

    /**
     * Refreshes the service on the receiver and then returns the shared instance instead of this.
     * If the receiver was made directly with the constructor, the returned object is a different
     * one, and its service is not refreshed.
     */
    fun build(): CustomWishesClient {
        apiInterface = ServiceGenerator.createService(CreativeApiInterface::class.java)
        return getInstance()
    }

    /**
     * Converts String value to RequestBody
     */
    fun getRequestBody(value: String): RequestBody {
        // Uses OkHttp's String extension with no media type, so the text is encoded as UTF-8 and
        // the body has no Content-Type.
        return value.toRequestBody()
    }

    /**
     * Reads the system property on every call and appends the path with no separator, so the base
     * must end in '/'. For example, a base of 'X/' and the path 'gifs/giflistawgc.html' give
     * 'X/gifs/giflistawgc.html'.
     */
    private fun getOtherUrl(path: String): String {
        return System.getProperty("wishes.other.url", "https://wallpaper.example/") + path
    }

    /**
     * Changes the object it is called on and returns it for chaining. On the shared instance, the
     * new value applies to later requests from every caller.
     */
    fun setTimeOut(timeout: Int): CustomWishesClient {

        this.timeout = timeout
        return this
    }

    /**
     * The value applies to each request built afterwards except resetPassword and getQuoteFast.
     */
    fun setMaximumRetry(maximumRetry: Int): CustomWishesClient {
        this.maximumRetry = maximumRetry
        return this
    }

    /**
     * Stores the listener and returns this so the call can be chained with the other setters.
     */
    fun setNoInternetListener(noInternetListener: InternetConnectionListener): CustomWishesClient {
        this.noInternetListener = noInternetListener
        return this
    }

    /**
     * To get config details
     * @return
     * [ConfigResponse]
     */
    fun getConfiguration(): Observable<ConfigResponse> {
        // Each request method builds a fresh retry handler at this point instead of sharing one,
        // so the handler picks up timeout and maximumRetry as they are when the method is called.
        // retryWhen resubscribes to the request whenever that handler signals a retry.
        return apiInterface.getConfig(TOKEN, APP_NAME)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get category details
     * @param page
     * Page to be queried.
     * @return
     *[CategoryResponse]
     */
    fun getCategories(page: Int): Observable<CategoryResponse> {
        // The page number is passed on unchanged and no range check is done here, so any limit on
        // pages is left to the server.
        return apiInterface.getCategories(TOKEN, APP_NAME, page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To search category details
     * @param page
     * Page to be queried.
     * @param query
     * string to search category.
     * @return
     *[CategoryResponse]
     */
    fun searchCategories(query: String, page: Int): Observable<CategoryResponse> {
        // The query string is passed on as given, with no trimming and no check for an empty
        // value.
        return apiInterface.searchCategories(TOKEN, APP_NAME, query, page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get category details
     * @param catId
     * id of category .
     * @return
     *[CategoriesCardResponse]
     */
    fun getCategoryDetails(catId: String): Observable<CategoriesCardResponse> {
        return apiInterface.getCategoryDetails(TOKEN, APP_NAME, catId)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get Upcoming list
     * @return
     *[UpcomingResponse]
     */
    fun getUpComingList(): Observable<UpcomingResponse> {
        return apiInterface.getUpcomingList(TOKEN, APP_NAME)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get Wallpaper For Category
     * @param categoryId
     * id of category .
     * @param page
     * Page to be queried.
     * @return
     *[BannerResponse]
     */
    fun getWallpaperForCategory(categoryId: String, page: Int): Observable<BannerResponse> {
        // categoryId is a String here, while the frame, banner and quote methods take an Int and
        // convert it with toString().
        return apiInterface.getWallpaperForCategory(TOKEN, APP_NAME, categoryId, page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get Frames For Category
     * @param categoryId
     * id of category .
     * @param page
     * Page to be queried.
     * @return
     *[BannerResponse]
     */
    fun getFrameForCategory(categoryId: Int, page: Int): Observable<BannerResponse> {
        // An Int id such as 7 is sent as "7", together with the second token and app name from the
        // companion.
        return apiInterface.getFrameForCategory(token_ccw, app_name_ccw, categoryId.toString(), page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get Banners For Category
     * @param categoryId
     * id of category .
     * @param page
     * Page to be queried.
     * @return
     *[BannerResponse]
     */
    fun getBannersForCategory(categoryId: Int, page: Int): Observable<BannerResponse> {
        return apiInterface.getBannersForCategory(TOKEN, APP_NAME, categoryId.toString(), page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun getBusinessBanner(categoryId: String, page: Int): Observable<BusinessBannerResponse> {
        // categoryId goes in the second position, before APP_NAME, while the other request methods
        // put the app name second.
        return apiInterface.getBusinessFrame(TOKEN, categoryId, APP_NAME, page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get Wallpaper
     * @param categoryId
     * id of category .
     * @param page
     * Page to be queried.
     * @return
     *[WallpaperResponse]
     */
    fun getWallpaper(categoryId: String, page: Int): Observable<WallpaperResponse> {
        // The first argument is a full URL built by getOtherUrl, so this request goes to the host
        // named by the system property, not to the service's usual base.
        return apiInterface.getWallpaper(
            getOtherUrl("wallpaper/wallpaperlistawgc.html"),
            TOKEN,
            categoryId,
            APP_NAME,
            page
        )
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    /**
     * To get GifWallpaper
     * @param categoryId
     * id of category .
     * @param page
     * Page to be queried.
     * @return
     *[WallpaperResponse]
     */
    fun getGifWallpaper(categoryId: String, page: Int): Observable<WallpaperResponse> {
        // Uses the same interface call as getWallpaper with only a different path, so both results
        // are parsed into WallpaperResponse.
        return apiInterface.getWallpaper(
            getOtherUrl("gifs/giflistawgc.html"),
            TOKEN,
            categoryId,
            APP_NAME,
            page
        ).retryWhen(
            RxRetryHandler
                .delay(timeout, TimeUnit.SECONDS)
                .maxRetries(maximumRetry)
                .build()
        )
    }

    /**
     * To get TextWallpaper
     * @param categoryId
     * id of category .
     * @param page
     * Page to be queried.
     * @return
     *[TextResponse]
     */
    fun getTextWallpaper(categoryId: String, page: Int): Observable<TextResponse> {
        // Follows the same pattern with the messages path, and the result is parsed into
        // TextResponse.
        return apiInterface.getText(
            getOtherUrl("messages/msglistawgc.html"),
            TOKEN,
            categoryId,
            APP_NAME,
            page
        )
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun getQuotes(categoryId: Int, page: Int): Observable<QuotesResponse> {
        return apiInterface.getQuotes(TOKEN, APP_NAME, categoryId.toString(), page)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun getQuoteFast(): Observable<QuotesResponse> {
        // Holds one fixed page of messages in the JSON shape of a quotes response, so callers can
        // use the result wherever getQuotes output is expected.
        val message =
            "{\"status\":1,\"message\":\"success\",\"content\":{\"current_page\":1,\"data\":[{\"id\":1,\"message\":\"<p>Good Morning Sunshine... You look great today. How did I know? Because you look great every day</p>\"},{\"id\":2,\"message\":\"Mornings are beautiful because it starts with your love that stays with me all day long.. Good Morning Dear\"},{\"id\":3,\"message\":\"<p>All my worries are gone, All my struggles are done! My future is great \\r\\n with you. And from now, that I can envisage. I love my life with you. \\r\\nGood morning!</p>\"},{\"id\":4,\"message\":\"<p>Every morning has a new beginning... Always make your day a great one \\r\\n because it is Gods gift for a new beginning, blessing and hope. Good \\r\\nMorning!</p>\"},{\"id\":5,\"message\":\"<p>I do not care whether the sun rises or not, my morning starts only after I text my girl who I love a lot. Good morning.</p>\"},{\"id\":6,\"message\":\"Do not let a bad day make you feel like you have a bad life.<br> Good Morning!\"},{\"id\":7,\"message\":\"Success will never lower its standards to accommodate someone.<br> One has to raise ones standard to achieve it.<br> Good Morning &amp; have a great day!\"},{\"id\":8,\"message\":\"It is good to dream big but your dreams will never see the light of day if you sleep big too.<br> Good Morning!\"},{\"id\":9,\"message\":\"Never stop trying. Never stop believing. Never give up. Your day will come.<br> Good Morning &amp; have a great day!\"},{\"id\":10,\"message\":\"No body perfect. Everyone makes mistakes. But some mistakes will teach you great lessons and make you a better person.<br> Good Morning!\"},{\"id\":11,\"message\":\"Until you value yourself, you wont value your time. Until you value your time, you will not do anything with it. Good Morning!\"},{\"id\":12,\"message\":\"<p>I wish I was an owl. So that I could sleep away in the morning and \\r\\n sing &amp;amp; party all night long! But alas, I am human. Good morning \\r\\nto you</p>\"},{\"id\":13,\"message\":\"<p>Every day in my life is perfect because it starts by wishing you a good morning.<br> Have an amazing day baby!...</p>\"},{\"id\":14,\"message\":\"<p>If you were right here, I would run my fingers through your hair and \\r\\n gaze into your eyes as I gave you a sweet morning kiss. Good morning, \\r\\ngirl I miss you.</p>\"},{\"id\":15,\"message\":\"<p>Just the thought of you brightens up my morning.</p>\"}],\"first_page_url\":\"https://app.example/api/get-category-messages?page=1\",\"from\":1,\"last_page\":1,\"last_page_url\":\"https://app.example/api/get-category-messages?page=1\",\"next_page_url\":null,\"path\":\"https://app.example/api/get-category-messages\",\"per_page\":20,\"prev_page_url\":null,\"to\":15,\"total\":15}}"

        // Gson parses the JSON when this method is called, not when the Observable is subscribed,
        // and Observable.just then emits the one parsed value and completes. There is no network
        // call and no retry handler, and a parse error is thrown from this method instead of
        // arriving as onError.
        return Observable.just(
            Gson().fromJson(
                message,
                QuotesResponse::class.java
            )
        )
    }

    fun getPrivacyPolicy(): Observable<CMSResponse> {
        // The third argument selects the CMS page. getTerms makes the same call with the key
        // "TermsCondition".
        return apiInterface.getCMS(TOKEN, APP_NAME, "PrivacyPolicy")
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun getTerms(): Observable<CMSResponse> {
        return apiInterface.getCMS(TOKEN, APP_NAME, "TermsCondition")
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun login(username: String, password: String): Observable<LoginResult> {
        // Username and password are passed as plain arguments, and a failed login is handed to the
        // retry handler with the configured retry count.
        return apiInterface.loginUser(TOKEN, APP_NAME, username, password)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun storeUser(name: String, email: String, phone: String): Observable<SignUpResponse> {
        return apiInterface.storeUser(TOKEN, APP_NAME, name, email, phone)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun resetPassword(token: String, password: String): Observable<LoginResult> {
        // Uses 0 retries instead of maximumRetry, so setMaximumRetry has no effect on this
        // request.
        return apiInterface.resetPassword(TOKEN, APP_NAME, token, password)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(0)
                    .build()
            )
    }

    fun forgotPassword(email: String): Observable<ForgetResult> {
        return apiInterface.forgetPassword(TOKEN, APP_NAME, email)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun verifyOTP(email: String, otp: String): Observable<LoginResult> {
        return apiInterface.verifyOtp(TOKEN, APP_NAME, email, otp)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun signUp(fullName: String, email: String, passWord: String): Observable<LoginResult> {
        return apiInterface.registerUser(TOKEN, APP_NAME, fullName, email, passWord)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun confirmOrder(token: String, json: String): Observable<PremiumStatusResult> {
        // The order JSON string is passed on unparsed, and this client does not check its
        // contents.
        return apiInterface.confirmOrder(TOKEN, APP_NAME, token, json)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun orderStatus(token: String): Observable<PremiumStatusResult> {
        // Takes the same kind of token argument as confirmOrder and returns the premium status for
        // it.
        return apiInterface.checkStatus(TOKEN, APP_NAME, token)
            .retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

    fun addBusiness(userId: Int, currentBusinessItem: CurrentBusinessItem, photo: File?): Observable<AddBusinessContent<CurrentBusinessItem>>? {

        // Stays null when no photo is given, and in that case the request is sent without a logo
        // part.
        var multipartFile: MultipartBody.Part? = null
        if (photo != null) {
            // No media type is given, so the file part has no Content-Type. The form field is
            // named "logo" and carries the file's own name.
            val requestFile: RequestBody = photo.asRequestBody()
            multipartFile =
                MultipartBody.Part.createFormData("logo", photo.name, requestFile)
        }

        // Each text field becomes a plain request body. A null field stays null through ?., and
        // the fifth argument is always null. The return type is nullable, so a null from the
        // interface makes this method return null instead of an Observable.
        return apiInterface.addBusiness(
            TOKEN.toRequestBody(), APP_NAME.toRequestBody(), userId.toString().toRequestBody(),
            currentBusinessItem.businessName?.toRequestBody(), null,
            currentBusinessItem.email?.toRequestBody(), currentBusinessItem.contactNo?.toRequestBody(),
            currentBusinessItem.address?.toRequestBody(), currentBusinessItem.website?.toRequestBody(),
            currentBusinessItem.tagLine?.toRequestBody(), multipartFile
        )
            ?.retryWhen(
                RxRetryHandler
                    .delay(timeout, TimeUnit.SECONDS)
                    .maxRetries(maximumRetry)
                    .build()
            )
    }

}
