/*
 * Keeps a per-day download count for images in the database under two types, "1" and "2", and
 * decides through canDownload whether another download is allowed. It also fetches quotes from the
 * API into LiveData. typeOneActive picks the type that checkPreviousDownload and saveDownload use.
 * Calling checkPreviousDownload before saveDownload matters: when the check finds the image
 * already stored today it sets alreadyDownloaded, and saveDownload then inserts nothing, so a
 * repeat is not counted twice.
 */
package viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.BaseViewModel
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.db.models.SingleDownload
import com.elvizo.apis.models.quotes.QuotesResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.Calendar

class ImageViewModel(
    private val databaseManager: DatabaseManager
) : BaseViewModel(false) {

    private val quotes = MutableLiveData<QuotesResponse>()

    /**
     * Exposes the same instance as quotes, not a copy.
     */
    val quotes2: MutableLiveData<QuotesResponse>
        get() = quotes


    /**
     * False until a check in checkPreviousDownload finishes.
     */
    val canDownload = MutableLiveData(false)
    /**
     * Once true, saveDownload stores nothing more through this view model until something sets it
     * back to false.
     */
    var alreadyDownloaded = false
    val typeOne = "1"
    val typeTwo = "2"
    var typeOneActive = true
    val logTag = "ImageViewModel"

    /**
     * Today's totals for typeOne and typeTwo, filled by refreshPreviousTotal.
     */
    val previousTotalLive = MutableLiveData<Int>()
    val previousTotalAltLive = MutableLiveData<Int>()


    // File type used when counting and storing downloads
    val activeType: String
        get() {
            return if (typeOneActive) {
                typeOne
            } else {
                typeTwo
            }
        }

    fun saveDownload(id:Int, catId: Int){
        if (alreadyDownloaded){
            Log.d(logTag, "already downloaded once $id $catId")
            return
        }
        // Keyed by year and day of year, so counts start afresh each day, and day 5 of one year
        // differs from day 5 of the next.
        val singleDownload = SingleDownload(
            0,
            id,
            catId,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
            activeType
        )
        viewModelScope.launch {
            val added = databaseManager.insertDownload(singleDownload)
            Log.d(logTag, " add Item $added")
            // Set only after the insert returns, inside the coroutine.
            alreadyDownloaded = true
        }

    }

    /**
     * true counts typeOne into previousTotalLive and false counts typeTwo into
     * previousTotalAltLive, whatever typeOneActive says; postValue delivers the total on the main
     * thread.
     */
    fun refreshPreviousTotal(quote: Boolean){
        if(quote){
            viewModelScope.launch {
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val prevTotal = databaseManager.getPreviousDownload(typeOne, today, year)
                Log.d(logTag, "prev total $prevTotal and Limit is: $defaultLimit()")
                previousTotalLive.postValue(prevTotal)
            }
        }else{
            viewModelScope.launch {
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val prevTotal = databaseManager.getPreviousDownload(typeTwo, today, year)
                Log.d(logTag, "prev total $prevTotal and Limit is: $defaultLimit()")
                previousTotalAltLive.postValue(prevTotal)
            }
        }
    }

    fun fetchQuotes(catId: Int, page: Int = 1) {
        // The request runs on the io scheduler and the result arrives on the main thread, where
        // quotes.value may be set. Null responses are dropped and errors are only printed. The
        // subscription joins disposables, and page defaults to 1.
        disposables.add(CustomApplication.apiService.getQuotes(catId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    response?.let {
                        quotes.value = it
                    }

                },
                { error -> error.printStackTrace() }
            ))
    }

    /**
     * An image already stored today under the active type may be downloaded again, and it will not
     * be counted twice. Any other image is allowed while today's total is below downloadLimit.
     */
    fun checkPreviousDownload(imageId: Int, catId: Int) {
        // viewModelScope runs on the main thread, so canDownload.value can be set directly.
        viewModelScope.launch {
            val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val previousDownload =
                databaseManager.isPreviouslyDownloaded(imageId, catId, activeType, today, year)
            Log.d(logTag, "previous Download $previousDownload")
            // Non-empty means today's records already hold this image, category and active type.
            if (previousDownload.isNotEmpty()) {
                alreadyDownloaded = true
                canDownload.value = true
            } else {
                val prevTotal = databaseManager.getPreviousDownload(
                    activeType,
                    Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                    Calendar.getInstance().get(Calendar.YEAR)
                )
                Log.d(logTag, "prev total $prevTotal and Limit is: $defaultLimit")
                // With downloadLimit 3, a total of 2 still allows the download and a total of 3
                // blocks it.
                canDownload.value = !(prevTotal >= downloadLimit)

            }
        }
    }
}
