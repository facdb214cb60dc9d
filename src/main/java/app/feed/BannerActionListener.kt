/*
 * Gathers the tap callbacks of the card, frame and quote lists in one interface. Every method has
 * an empty body, so a callback a screen does not override is dropped.
 */
package app.feed

import com.elvizo.apis.models.banners.BannerData

/**
 * What a card or frame list (BannersAdapter, BannerAdapter) or the editor's quotes list
 * (adapters.QuotesAdapter) reports to its screen. A tap reports the item and then its image URL (or
 * quote) and id; each screen overrides what it uses.
 */
interface BannerActionListener {
    /** A paid item was tapped by a user who is not premium. */
    fun onPaidBannerClicked() {}

    fun onBannerClick(data: BannerData) {}

    /**
     * QuotesAdapter calls this form with the quote's text and its row position.
     */
    fun onBannerClick(data: String, id: Int) {}

    /** Favourite (true) or un-favourite (false); callBack(true) lets the list show the change. */
    fun onFavoriteToggle(isFavorite: Boolean, banner: BannerData, callBack: (Boolean) -> Unit) {}
}
