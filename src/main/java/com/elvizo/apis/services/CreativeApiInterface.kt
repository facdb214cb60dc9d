/*
 * Declares the Retrofit endpoints of the remote API; each one is a POST whose parsed reply arrives
 * as an RxJava Observable. Every method sends the token and appId fields along with its own
 * parameters. Most are form-encoded, but addBusiness is multipart so it can carry a logo file.
 * Paged methods take a page number that the caller advances. The category id goes out as cid, or
 * as old_cat_id for the methods that take a @Url.
 */
package com.elvizo.apis.services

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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable

interface CreativeApiInterface {

    @FormUrlEncoded
    @POST("get-config")
    fun getConfig(
        @Field("token") token: String,
        @Field("appId") appId: String
    ): Observable<ConfigResponse>

    /**
     * The email and password are sent as plain form fields. verifyOtp and registerUser return the
     * same LoginResult type.
     */
    @FormUrlEncoded
    @POST("login")
    fun loginUser(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Observable<LoginResult>

    @FormUrlEncoded
    @POST("verify-otp")
    fun verifyOtp(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("email") email: String,
        @Field("otp") otp: String
    ): Observable<LoginResult>

    /**
     * The Kotlin parameter password is posted under the field name new_password, and apiToken is
     * posted as api_token.
     */
    @FormUrlEncoded
    @POST("reset-password")
    fun resetPassword(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("api_token") apiToken: String,
        @Field("new_password") password: String
    ): Observable<LoginResult>

    @FormUrlEncoded
    @POST("forgot-password")
    fun forgetPassword(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("email") email: String
    ): Observable<ForgetResult>

    @FormUrlEncoded
    @POST("register")
    fun registerUser(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Observable<LoginResult>

    /**
     * checkStatus and confirmOrder both answer with PremiumStatusResult. confirmOrder posts its
     * order string under the field name orderRes.
     */
    @FormUrlEncoded
    @POST("check-status")
    fun checkStatus(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("api_token") api_token: String
    ): Observable<PremiumStatusResult>

    @FormUrlEncoded
    @POST("order")
    fun confirmOrder(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("api_token") api_token: String,
        @Field("orderRes") order: String
    ): Observable<PremiumStatusResult>


    /**
     * Kotlin callers that leave out page ask for page 1.
     */
    @FormUrlEncoded
    @POST("get-category-list")
    fun getCategories(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("page") page: Int = 1
    ): Observable<CategoryResponse>

    @FormUrlEncoded
    @POST("search-category")
    fun searchCategories(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("keyword") keyword: String,
        @Field("page") page: Int
    ): Observable<CategoryResponse>

    /**
     * Uses the same get-category-list path as getCategories but adds cid and parses the reply as
     * CategoriesCardResponse, so one route is read as two response types depending on which method
     * is called.
     */
    @FormUrlEncoded
    @POST("get-category-list")
    fun getCategoryDetails(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("cid") catID: String,
        @Field("page") page: Int = 1
    ): Observable<CategoriesCardResponse>

    /**
     * getBannersForCategory, getFrameForCategory and getWallpaperForCategory differ only in path,
     * and all three parse into BannerResponse.
     */
    @FormUrlEncoded
    @POST("get-category-cards")
    fun getBannersForCategory(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("cid") catID: String,
        @Field("page") page: Int
    ): Observable<BannerResponse>

    @FormUrlEncoded
    @POST("get-category-frames")
    fun getFrameForCategory(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("cid") catID: String,
        @Field("page") page: Int
    ): Observable<BannerResponse>

    /**
     * The name is posted under the field name fullname.
     */
    @FormUrlEncoded
    @POST("user-data")
    fun storeUser(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("fullname") fullname: String,
        @Field("email") email: String,
        @Field("phone") phone: String
    ): Observable<SignUpResponse>

    @FormUrlEncoded
    @POST("get-category-messages")
    fun getQuotes(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("cid") catID: String,
        @Field("page") page: Int
    ): Observable<QuotesResponse>

    @FormUrlEncoded
    @POST
    fun getText(
        @Url url: String,
        @Field("token") token: String,
        @Field("old_cat_id") catID: String,
        @Field("appId") appId: String,
        @Field("page") page: Int
    ): Observable<TextResponse>

    /**
     * Uses the same fields and URL handling as getText, but parses the reply as WallpaperResponse.
     */
    @FormUrlEncoded
    @POST
    fun getWallpaper(
        @Url url: String,
        @Field("token") token: String,
        @Field("old_cat_id") catID: String,
        @Field("appId") appId: String,
        @Field("page") page: Int
    ): Observable<WallpaperResponse>

    @FormUrlEncoded
    @POST("get-category-wallpapers")
    fun getWallpaperForCategory(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("cid") catID: String,
        @Field("page") page: Int
    ): Observable<BannerResponse>

    /**
     * Sends no page field, unlike the other list calls.
     */
    @FormUrlEncoded
    @POST("get-upcoming-list")
    fun getUpcomingList(
        @Field("token") token: String,
        @Field("appId") appId: String
    ): Observable<UpcomingResponse>

    /**
     * The subject names the CMS page, such as "PrivacyPolicy" or "TermsCondition".
     */
    @FormUrlEncoded
    @POST("cms")
    fun getCMS(
        @Field("token") token: String,
        @Field("appId") appId: String,
        @Field("subject") subject: String
    ): Observable<CMSResponse>

    /**
     * cid comes before appId here, unlike the other category calls. This changes only the order of
     * fields in the encoded body, not what is sent.
     */
    @FormUrlEncoded
    @POST("get-category-business-images")
    fun getBusinessFrame(
        @Field("token") token: String,
        @Field("cid") catID: String,
        @Field("appId") appId: String,
        @Field("page") page: Int
    ): Observable<BusinessBannerResponse>


    @Multipart
    @POST("add-business")
    fun addBusiness(
        @Part("token") token: RequestBody,
        @Part("appId") appId: RequestBody,
        @Part("app_user_id") app_user_id: RequestBody,
        @Part("business_name") business_name: RequestBody?,
        @Part("owner_name") contact_person: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("contact_no") contact_no: RequestBody?,
        @Part("address") address: RequestBody?,
        @Part("website") website: RequestBody?,
        @Part("tag_line") tag_line: RequestBody?,
        @Part logo: MultipartBody.Part?
    ): Observable<AddBusinessContent<CurrentBusinessItem>>

}
