/*
 * Exposes the database's favourites LiveData and stores or deletes favourites in coroutines bound
 * to the view model. The list changes through that LiveData, not through these calls, while
 * progress stays true from the call until the database call returns.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.db.models.Favorite
import kotlinx.coroutines.launch

/**
 * The favourites stored in the database, newest first, as DatabaseManager's LiveData hands them
 * on after every change; progress shows while a favourite is stored or deleted.
 */
class FavoriteViewModel(private val databaseManager: DatabaseManager) : ViewModel() {
    val progress = MutableLiveData(false)

    @Suppress("UNCHECKED_CAST")
    val favorites = databaseManager.allFavorites as LiveData<List<Favorite>>

    fun addFavorite(favorite: Favorite) {
        progress.value = true
        viewModelScope.launch {
            databaseManager.insert(favorite)
            // viewModelScope runs on the main dispatcher, so progress can be set with value once
            // the insert has returned.
            progress.value = false
        }
    }

    fun removeFavorite(favorite: Favorite) {
        progress.value = true
        viewModelScope.launch {
            databaseManager.delete(favorite)
            progress.value = false
        }
    }
}
