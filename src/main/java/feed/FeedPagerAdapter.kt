/*
 * Turns the string array of premium feature lines into pages for a ViewPager2, one centred
 * TextView per string. The strings are read from the resources of the RecyclerView the adapter is
 * attached to, so it has no items before attachment.
 */
package feed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rd.allwishes.greetingmaker.R

/**
 * The pages above the plans on the upgrade screen, one line each on what premium gives
 * (R.array.upgrade_pages).
 */
class FeedPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pages: Array<String> = emptyArray()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The adapter has no Context of its own, so the array is read once a RecyclerView, and so
        // its resources, is known.
        pages = recyclerView.resources.getStringArray(R.array.upgrade_pages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ViewPager2 needs pages that fill it
        val page = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            // A plain float here is in sp, so the text follows the user's font scale.
            textSize = 22f
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView,
        // and binding casts itemView back to it.
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = pages[position]
    }
}
