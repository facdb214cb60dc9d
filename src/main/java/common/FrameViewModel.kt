package common

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.BaseViewModel
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.db.models.Favorite
import com.elvizo.apis.models.banners.BannerResponse
import com.elvizo.apis.models.signup.SignUpResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * A category's frames, a page at a time from the API; each page carries the category's
 * favourites from the database in favList. Favouriting stores or deletes the Favorite there and
 * then hands on the category's favourites again.
 */
class FrameViewModel(private val databaseManager: DatabaseManager) : BaseViewModel(false) {
    val loadingState = MutableLiveData<Boolean>()
    val bannerData = MutableLiveData<BannerResponse>()
    val favoritesData = MutableLiveData<List<Favorite>>()
    /** The result of the user-data sign-up; nothing on the frame screen sends one yet. */
    val signUpResult = MutableLiveData<SignUpResponse?>()

    /** A failed page only ends the progress; the screen keeps what it shows. */
    fun fetchBanners(categoryId: Int, page: Int) {
        loadingState.value = true
        disposables.add(CustomApplication.apiService.getFrameForCategory(categoryId, page)
            .map { response -> response.apply { favList = databaseManager.getCatLike(categoryId) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                bannerData.value = response
                loadingState.value = false
            }, { error ->
                Log.e("FrameViewModel", "page $page of category $categoryId failed", error)
                loadingState.value = false
            }))
    }

    fun addFavorite(favorite: Favorite) {
        viewModelScope.launch {
            databaseManager.insert(favorite)
            favoritesData.value = databaseManager.getCatLike(favorite.catId)
        }
    }

    fun deleteFavorite(favorite: Favorite) {
        viewModelScope.launch {
            databaseManager.delete(favorite)
            favoritesData.value = databaseManager.getCatLike(favorite.catId)
        }
    }
}
