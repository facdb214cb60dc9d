/*
 * Fetches one CMS page from the API service on an IO thread and sets it on content on the main
 * thread. Both public fetches go through fetch, and each subscription is kept in BaseViewModel's
 * disposables.
 */
package privacymodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.error.BaseViewModel
import com.elvizo.apis.models.cms.CMSResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The privacy policy and terms pages: the server's CMS page (PrivacyPolicy or TermsCondition),
 * handed on in content. A failed fetch leaves the page empty.
 */
class PrivacyViewModel : BaseViewModel(true) {
    val content = MutableLiveData<CMSResponse>()

    fun fetchPrivacy() = fetch(CustomApplication.apiService.getPrivacyPolicy())

    fun fetchTerms() = fetch(CustomApplication.apiService.getTerms())

    /**
     * Observing on the main thread lets the result be set with value, which LiveData allows only
     * there; an error is only logged.
     */
    private fun fetch(page: Observable<CMSResponse>) {
        disposables.add(page
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content.value = it }, { Log.e("PrivacyViewModel", "CMS page failed", it) }))
    }
}
