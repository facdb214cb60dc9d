/*
 * Builds the four view models for ViewModelProvider, each around the DatabaseManager given to the
 * factory. create tries the classes in turn and throws for any class it does not know.
 */
package images

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvizo.apis.db.DatabaseManager
import common.BannerViewModel
import common.FrameViewModel
import viewmodels.ImageViewModel
import viewmodel.FavoriteViewModel

/**
 * Makes the view models that keep their data in the app's DatabaseManager.
 */
class ImageViewModelFactory(private val databaseManager: DatabaseManager) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for the model class itself or any supertype, and the first
        // match wins: asking for ViewModel itself yields an ImageViewModel.
        if (modelClass.isAssignableFrom(ImageViewModel::class.java)) return ImageViewModel(databaseManager) as T
        if (modelClass.isAssignableFrom(BannerViewModel::class.java)) return BannerViewModel(databaseManager) as T
        if (modelClass.isAssignableFrom(FrameViewModel::class.java)) return FrameViewModel(databaseManager) as T
        if (modelClass.isAssignableFrom(FavoriteViewModel::class.java)) return FavoriteViewModel(databaseManager) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
