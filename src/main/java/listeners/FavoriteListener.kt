/*
 * Callbacks from the favourites list for toggling and opening an item.
 */
package listeners

import com.elvizo.apis.db.models.Favorite

/** What the favourites list (adapters.FavoriteAdapter) reports to its screen. */
interface FavoriteListener {
    /** Favourite (true) or un-favourite (false) the item. */
    fun onFavoriteToggled(isAdd: Boolean, banner: Favorite)

    fun onItemClick(item: Favorite)
}
