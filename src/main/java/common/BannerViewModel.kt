package common

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.BaseViewModel
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.db.models.Favorite
import com.elvizo.apis.models.Content
import com.elvizo.apis.models.banners.BannerResponse
import com.elvizo.apis.models.signup.SignUpResponse
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * A category's cards (banners), a page at a time from the API; each page carries the category's
 * favourites from the database in favList. Favouriting stores or deletes the Favorite there and
 * then hands on the category's favourites again.
 */
class BannerViewModel(private val databaseManager: DatabaseManager) : BaseViewModel(false) {
    private val loading = MutableLiveData<Boolean>()
    private val banners = MutableLiveData<BannerResponse>()
    private val favorites = MutableLiveData<List<Favorite>>()
    /** The result of the user-data sign-up; nothing on the card screen sends one yet. */
    private val signUpResult = MutableLiveData<SignUpResponse?>()

    fun getLoading(): LiveData<Boolean> = loading

    fun getBanners(): LiveData<BannerResponse> = banners

    fun getContent(): LiveData<Content> = contentLiveData

    fun getFavorites(): LiveData<List<Favorite>> = favorites

    fun getSignUpResult(): LiveData<SignUpResponse?> = signUpResult

    /** A failed page only ends the progress; the screen keeps what it shows. */
    fun loadBanners(categoryId: Int, page: Int) {
        loading.value = true
        disposables.add(CustomApplication.apiService.getBannersForCategory(categoryId, page)
            .map { response -> response.apply { favList = databaseManager.getCatLike(categoryId) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                banners.value = response
                loading.value = false
            }, { error ->
                Log.e("BannerViewModel", "page $page of category $categoryId failed", error)
                loading.value = false
            }))
    }

    fun addFavorite(favorite: Favorite) {
        viewModelScope.launch {
            databaseManager.insert(favorite)
            favorites.value = databaseManager.getCatLike(favorite.catId)
        }
    }

    fun removeFavorite(favorite: Favorite) {
        viewModelScope.launch {
            databaseManager.delete(favorite)
            favorites.value = databaseManager.getCatLike(favorite.catId)
        }
    }
}
