/*
 * Shows text items, each with buttons that hand the item's body to a share target: copy, Facebook,
 * Twitter, WhatsApp or a general share. A TextContent item gets type 7 and any other item gets
 * type 6. Both types inflate the same text layout, but only type 7 rows are bound. bind also gives
 * the layout a position value that cycles through 0 to 3.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextContentBinding
import com.rd.allwishes.greetingmaker.R
import app.share.ShareTargetListener
import app.ui.common.DiffCallbacks
import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.custom.text.TextContent
import com.elvizo.apis.models.custom.wp.WPContent

class ContentAdapter(
    private val layoutType: Int,
    val listener: ShareTargetListener?
): ListAdapter<BaseCategory, RecyclerView.ViewHolder>(DiffCallbacks.categoryDiff) {


    /**
     * WPContent and any other item both map to 6, so the WPContent case changes nothing on its
     * own.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is TextContent -> 7
            is WPContent -> 6
            else -> 6
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            7 -> {
                // The is-check keeps a holder of another class from being cast; in this adapter a
                // type 7 row always has a TextContentViewHolder.
                if (holder is TextContentViewHolder) {
                    holder.bind(getItem(position) as TextContent)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both branches create a TextContentViewHolder, so the type only decides which pool a
        // holder is recycled through.
        when (viewType) {

            7 -> {
                return TextContentViewHolder(
                    DataBindingUtil.inflate<TextContentBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.text_content,
                        parent,
                        false
                    )
                )
            }

            else -> {
                return TextContentViewHolder(
                    DataBindingUtil.inflate<TextContentBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.text_content,
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class TextContentViewHolder(private val binding: TextContentBinding): RecyclerView.ViewHolder(binding.root) {

        init {

            // Every share action reads the row's item when clicked, not when bound. A null body
            // throws; with no listener, no position or no text item the click does nothing.
            binding.imageStart.setOnClickListener {
                listener?.let {
                    getCurrentContent()?.let { content -> it.onCopySelected(content.body!!) }
                }
            }

            // The views map to listener methods as follows: imageCover calls onFacebookSelected,
            // imageEnd onTwitterSelected, imageBackground onWhatsappSelected and imageIcon
            // onShareSelected.
            binding.imageCover.setOnClickListener {
               listener?.let {
                   getCurrentContent()?.let { content -> it.onFacebookSelected(content.body!!) }
               }
            }

            binding.imageEnd.setOnClickListener {
                listener?.let {
                    getCurrentContent()?.let { content -> it.onTwitterSelected(content.body!!) }
                }
            }

            binding.imageBackground.setOnClickListener {
                listener?.let {
                    getCurrentContent()?.let { content -> it.onWhatsappSelected(content.body!!) }
                }
            }

            binding.imageIcon.setOnClickListener {
                listener?.let {
                    getCurrentContent()?.let { content -> it.onShareSelected(content.body!!) }
                }
            }

        }

        fun bind(item: TextContent) {

            binding.setContent(item)
            // Rows 0 to 3 get 0 to 3, and row 5 gets 1; with no position the result is -1, since
            // -1 % 4 is -1 in Kotlin.
            binding.setPosition(adapterPosition % 4)
        }

        /**
         * The row's current item, or null when the row has no position or holds no TextContent.
         */
        private fun getCurrentContent(): TextContent? {
            // Checked first because getItem(-1) would throw rather than return null.
            if (adapterPosition == RecyclerView.NO_POSITION) return null
            val item = getItem(adapterPosition)
            return item as? TextContent
        }
    }

}
