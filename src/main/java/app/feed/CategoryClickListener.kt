/*
 * onUpcomingClick has no default body, so every implementer must handle upcoming taps, while
 * category taps are optional.
 */
package app.feed

import com.elvizo.apis.models.SingleCategory
import com.elvizo.apis.models.upcoming.UpcomingContent

/**
 * Taps on the category grid: a category (ignored unless a screen overrides it), or an item of the
 * upcoming row.
 */
interface CategoryClickListener {
    fun onCategoryClick(singleCategory: SingleCategory) {
    }

    fun onUpcomingClick(upcomingContent: UpcomingContent)
}
