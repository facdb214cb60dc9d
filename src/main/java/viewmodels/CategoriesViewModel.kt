/*
 * Requests one page of categories on an IO thread and publishes it, or an ErrorData, on the main
 * thread, with proStatus true while the request is open.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import app.error.BaseViewModel
import app.error.ErrorData
import com.elvizo.apis.models.CategoryResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The category gallery's data: one page of categories per call.
 */
class CategoriesViewModel : BaseViewModel(false) {
    val categoriesLiveData = MutableLiveData<CategoryResponse>()

    fun loadCategories(page: Int) {
        // Cleared again in both the success and the error callbacks.
        proStatus.value = true
        disposables.add(CustomApplication.apiService.getCategories(page)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                proStatus.value = false
                categoriesLiveData.value = it
            }, {
                proStatus.value = false
                downloadState.value = ErrorData(it)
            }))
    }
}
