/*
 * Fetches home data from the API on an IO thread and posts each result to its own LiveData on the
 * main thread, where setting value is allowed. Every failure, including config and upcoming, ends
 * as ErrorData in downloadState. Only category pages and searches also toggle proStatus.
 * Subscriptions go into the base class's disposables.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.error.BaseViewModel
import app.error.ErrorData
import com.elvizo.apis.models.CategoryResponse
import com.elvizo.apis.models.ConfigResponse
import com.elvizo.apis.models.upcoming.UpcomingResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The home screen's data: the app config, the upcoming row, the category pages and the category
 * search. proStatus is true while a category page or a search is on its way, and a failed page
 * goes to downloadState.
 */
class HomeViewModel : BaseViewModel(false) {
    val configLiveData = MutableLiveData<ConfigResponse>()
    val upcomingLiveData = MutableLiveData<UpcomingResponse>()
    val categoriesLiveData = MutableLiveData<CategoryResponse>()
    /**
     * Search results land here, apart from categoriesLiveData, so a search does not overwrite the
     * paged category list.
     */
    val categoryResponse = MutableLiveData<CategoryResponse>()

    fun fetchConfig() {
        load(CustomApplication.apiService.getConfiguration(), configLiveData, false)
    }

    fun fetchUpcoming() {
        load(CustomApplication.apiService.getUpComingList(), upcomingLiveData, false)
    }

    fun loadCategories(page: Int) {
        load(CustomApplication.apiService.getCategories(page), categoriesLiveData, true)
    }

    /**
     * Java callers also get a searchCategories(query) form, which asks for page 1.
     */
    @JvmOverloads
    fun searchCategories(query: String, page: Int = 1) {
        load(CustomApplication.apiService.searchCategories(query, page), categoryResponse, true)
    }

    private fun <T : Any> load(request: Observable<T>, target: MutableLiveData<T>, showProgress: Boolean) {
        if (showProgress) proStatus.value = true
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Progress ends before the value is set, so an observer of target already sees
                // proStatus as false.
                if (showProgress) proStatus.value = false
                target.value = it
            }, {
                if (showProgress) proStatus.value = false
                downloadState.value = ErrorData(it)
            }))
    }
}
