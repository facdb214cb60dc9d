/*
 * Displays WPContent items in one of two row layouts, chosen once by the constructor's
 * layoutVariant, and forwards share actions to a ShareActions listener. getItemViewType returns 7
 * for TextContent and 6 for everything else, but only type 6 rows are bound. The plain row passes
 * the item's imgName to the image actions. The card row copies the drawable currently shown in
 * image5 and, when it is a Glide GIF, passes it to the matching GIF share callback. Both holders
 * look up their item at click time through adapterPosition rather than keeping the bound value.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WpContentBinding
import app.databinding.WpContentCardBinding
import com.bumptech.glide.load.resource.gif.GifDrawable as GifSource
import com.rd.allwishes.greetingmaker.R
import app.share.ShareActions
import app.ui.common.DiffCallbacks
import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.custom.text.TextContent
import com.elvizo.apis.models.custom.wp.WPContent
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * layoutVariant 1 selects the card row; any other value selects the plain row. A null listener
 * makes every click a no-op.
 */
class CategoryAdapter(
    private val layoutVariant: Int,
    val listener: ShareActions?
) : ListAdapter<BaseCategory, RecyclerView.ViewHolder>(
 DiffCallbacks.categoryDiff
) {

    override fun getItemViewType(position: Int): Int {
        val category = getItem(position)

        return when {
            // For example, a TextContent gives 7, and a WPContent or any other subclass gives 6.
            category is TextContent -> 7
            category is WPContent -> 6
            else -> 6
        }
    }

    /**
     * Type 7 rows are created by onCreateViewHolder's else branch but are never bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == 6) {
            // The holder class was fixed at creation by layoutVariant, so the type check picks the
            // matching bindContent.
            if (holder is ContentHolder) {
                holder.bindContent(getItem(position) as WPContent)
            } else if (holder is AltContentHolder) {
                holder.bindContent(getItem(position) as WPContent)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only layout variant 1 uses the card layout; every other case uses the plain content layout
        when (viewType) {
            // This inner when has no else branch, so a variant other than 0 or 1 drops through to
            // the return after the outer when.
            6 -> when (layoutVariant){
                0 -> return ContentHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.wp_content, parent, false
                    )
                )
                1 -> return AltContentHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.wp_content_card, parent, false
                    )
                )

            }
            else -> return ContentHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.wp_content, parent, false
                )
            )


        }
        // Reached only for view type 6 when layoutVariant is neither 0 nor 1.
        return ContentHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.wp_content, parent, false
            )
        )
    }

    inner class ContentHolder(private val binding: WpContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Each action reads imgName from the item at the holder's current position when the
            // click happens, and requires it to be non-null.
            binding.imageStart.setOnClickListener { listener?.onImageDownloadSelected(content.imgName!!) }
            binding.imageCover.setOnClickListener { listener?.onImageWhatsappSelected(content.imgName!!) }
            binding.imageEnd.setOnClickListener { listener?.onImageFacebookSelected(content.imgName!!) }
            binding.imageBackground.setOnClickListener {
                listener?.onImageTwitterSelected(
                    content.imgName!!
                )
            }
            binding.imageIcon.setOnClickListener { listener?.onSearchQuery(content.imgName!!) }
        }
        /**
         * A null argument leaves the previous binding in place.
         */
        fun bindContent(content: WPContent?) {
            content?.let { binding.content = it }
        }

        /**
         * Evaluated on each access, so it follows the item now at this holder's position, not the
         * one last passed to bindContent.
         */
        private val content
            get() = getItem(adapterPosition) as WPContent
    }

    /**
     * Used for layoutVariant 1: image1 downloads by name, while image6, image2, image4 and image3
     * share the drawable shown in image5.
     */
    inner class AltContentHolder(private val binding: WpContentCardBinding) : RecyclerView.ViewHolder(binding.root) {

        // The image actions work on a mutable copy of the displayed drawable
        init {
            // Same name-based download as the plain row.
            binding.image1.setOnClickListener { listener?.onImageDownloadSelected(content.imgName!!) }
            binding.image6.setOnClickListener {
                try {
                // A null constant state gives a null copy and takes the onGifUnavailable branch. A null
                // drawable throws and is recorded below.
                val mDrawable = binding.image5.getDrawable().getConstantState()?.newDrawable()?.mutate()
                // GifSource is Glide's GifDrawable under an alias; a static image or a null copy
                // goes to onGifUnavailable.
                when (mDrawable) {
                    is GifSource ->  {

                        listener?.onGifWhatsappSelected( mDrawable)
                    }

                    else -> listener?.onGifUnavailable()
                }
                } catch (e:Exception){
                    // The exception is reported to Crashlytics and not rethrown, so the click ends
                    // with no callback.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Same steps as image6, but a GifSource goes to onGifFacebookSelected.
            binding.image2.setOnClickListener {
                try {
                val mDrawable = binding.image5.getDrawable().getConstantState()?.newDrawable()?.mutate()
                when (mDrawable) {
                    is GifSource ->  {

                        listener?.onGifFacebookSelected( mDrawable)
                    }

                    else -> listener?.onGifUnavailable()
                }
                } catch (e:Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Same steps as image6, but a GifSource goes to onGifTwitterSelected.
            binding.image4.setOnClickListener {
                try {
                val mDrawable = binding.image5.getDrawable().getConstantState()?.newDrawable()?.mutate()
                when (mDrawable) {
                    is GifSource ->  {

                        listener?.onGifTwitterSelected( mDrawable)
                    }

                    else -> listener?.onGifUnavailable()
                }
                } catch (e:Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Same steps as image6, but a GifSource goes to onGifShareSelected.
            binding.image3.setOnClickListener {
                try {
                val mDrawable = binding.image5.getDrawable().getConstantState()?.newDrawable()?.mutate()
                when (mDrawable) {
                    is GifSource ->  {

                        listener?.onGifShareSelected( mDrawable)
                    }

                    else -> listener?.onGifUnavailable()
                }
                } catch (e:Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        /**
         * A null argument leaves the previous binding in place.
         */
        fun bindContent(content: WPContent?) {
            content?.let {binding.content =  it}
        }

        /**
         * Read when image1 is clicked; like the plain row, it follows the holder's current
         * position.
         */
        private val content
            get() = getItem(adapterPosition) as WPContent
    }
}
