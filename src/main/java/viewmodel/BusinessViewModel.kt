/*
 * Loads one page of business banners for a category from the API on an IO thread and publishes it
 * on the main thread. The loading and error streams are BaseViewModel's proStatus and
 * downloadState under clearer names, and content hands on its contentLiveData. Each request's
 * subscription goes into disposables.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.BaseViewModel
import app.error.ErrorData
import com.elvizo.apis.models.Content
import com.elvizo.apis.models.business.BusinessBannerResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A category's business frames, a page at a time from the API. loading() is true while a page is
 * on its way; a failed page goes to errors().
 */
class BusinessViewModel : BaseViewModel(false) {
    private val banners = MutableLiveData<BusinessBannerResponse>()

    fun loading(): LiveData<Boolean> = proStatus

    fun content(): LiveData<Content> = contentLiveData

    fun errors(): LiveData<ErrorData> = downloadState

    fun businessBanners(): LiveData<BusinessBannerResponse> = banners

    fun loadBusinessFrames(categoryId: Int, page: Int) {
        // Set before the request; both the success and the error callbacks set it back to false.
        proStatus.value = true
        // The API takes the category id as a string, so 7 is sent as "7".
        disposables.add(CustomApplication.apiService.getBusinessBanner(categoryId.toString(), page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                proStatus.value = false
                // A reply without content counts as a failure: an ErrorData with no throwable,
                // carrying the server's message when one came.
                if (response.content != null) banners.value = response
                else downloadState.value = ErrorData(null).apply { response.message?.let { setMessage(it) } }
            }, { error ->
                proStatus.value = false
                downloadState.value = ErrorData(error)
            }))
    }
}
