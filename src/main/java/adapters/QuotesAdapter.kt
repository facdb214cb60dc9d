/*
 * Shows each quote as plain text in the platform's simple list row, whose root is the TextView
 * itself. Binding and the tap handler both run the quote through plain, so the listener gets
 * exactly the text on screen. The diff callback comes from the shared DiffCallbacks and is cast to
 * this item type, which is why the unchecked-cast warning is suppressed.
 */
package adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.BannerActionListener
import app.ui.common.DiffCallbacks
import com.elvizo.apis.models.quotes.SingleQuote

/** The category's quotes in the editor's quotes sheet; a tap reports the quote's plain text and position. */
@Suppress("UNCHECKED_CAST")
class QuotesAdapter : ListAdapter<SingleQuote, QuotesAdapter.QuoteHolder>(DiffCallbacks.instance.quoteDiff as DiffUtil.ItemCallback<SingleQuote>) {
    private var listener: BannerActionListener? = null

    fun setListener(listener: BannerActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuoteHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: QuoteHolder, position: Int) {
        // A null message shows as empty text; a message of "<b>Hi</b> " becomes "Hi".
        holder.text.text = plain(getItem(position))
    }

    // quotes come as HTML
    private fun plain(quote: SingleQuote) = Html.fromHtml(quote.message ?: "", Html.FROM_HTML_MODE_LEGACY).toString().trim()

    inner class QuoteHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            text.setOnClickListener {
                listener?.onBannerClick(plain(getItem(adapterPosition)), adapterPosition)
            }
        }
    }
}
