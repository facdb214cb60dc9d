/*
 * Shows banners in a list where each row marks paid content and carries a favorite toggle.
 * setFavorites loads the favorite ids, and bind compares each banner's id against them to choose
 * the favorite_selected or favorite_unselected image. A row click either reports a paid banner to
 * a user who is not subscribed or passes the banner on. A favorite click asks clickListener to
 * toggle it, and the id list and row only change when the listener runs the callback. subscribed
 * is read at click time, so changing it needs no rebind.
 */
package app.feed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerItemBinding
import com.rd.allwishes.greetingmaker.R
import app.ui.common.DiffCallbacks
import com.elvizo.apis.db.models.Favorite
import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.banners.BannerData

class BannersAdapter(subscribed: Boolean = false): ListAdapter<BaseCategory, RecyclerView.ViewHolder>(DiffCallbacks.categoryDiff) {
    var clickListener: BannerActionListener? = null
    var subscribed: Boolean = subscribed
        private set
    private val TAG = "BannersAdapter"

    private var favorites: List<Favorite> = listOf()
    /**
     * Holds the imageId of each entry from setFavorites; the toggle callbacks add and remove ids
     * here directly, so it can drift from favorites.
     */
    private var favoriteImageIds: MutableList<Int> = mutableListOf()


    /**
     * Rebuilds the id list in place without notifying, so rows already on screen keep their old
     * icon until they are bound again.
     */
    fun setFavorites(favoriteList: List<Favorite>) {
        favorites = favoriteList
        favoriteImageIds.clear()
        favorites.forEach {
            favoriteImageIds.add(it.imageId)
        }
        Log.d(TAG, "we got fav img $favoriteImageIds")
    }

    /**
     * Every position reports type 5, so onBindViewHolder always treats the holder as a
     * BannerViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 5
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BannerViewHolder(
            DataBindingUtil.inflate<BannerItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.banner_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 5) {
            (holder as BannersAdapter.BannerViewHolder).bind(position)
        }
    }



    /**
     * A null value is ignored, so setSubscribed(null) after setSubscribed(true) leaves subscribed
     * true.
     */
    fun setSubscribed(value: Boolean?) {
        value?.let {
            this.subscribed = it
        }
    }

    inner class BannerViewHolder(private val binding: BannerItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
           binding.root.setOnClickListener {
               val data = getItem(adapterPosition) as BannerData
               // Only isPaid equal to 1 counts as paid; a null or any other value opens the
               // banner.
               if (data.isPaid != null && data.isPaid == 1 && !subscribed) {
                   clickListener?.onPaidBannerClicked()
               } else  {
                   clickListener?.onBannerClick(data)
                   // A null image becomes the text "null" through the string template, and a null
                   // id is sent as -1.
                   clickListener?.onBannerClick("${data.image}", data.id ?: -1)
               }
           }

            binding.imageSecond.setOnClickListener {
                val data = getItem(adapterPosition) as BannerData
                if (data.isPaid != null && data.isPaid == 1 && !subscribed) {
                    clickListener?.onPaidBannerClicked()
                } else  {
                    // list is the same object as favoriteImageIds, so the callbacks below change
                    // the adapter's own ids.
                    val list = favoriteImageIds
                    // The favorite toggle needs an id: a banner with a null id throws here.
                    val id = data.id!!
                    if (list.contains(id)) {

                        // Removal and redraw wait for the listener to invoke the callback; with no
                        // listener nothing changes.
                        clickListener?.onFavoriteToggle(false, data) {
                            list.remove(id)
                            // adapterPosition is read when the callback runs, not when the row was
                            // clicked.
                            notifyItemChanged(adapterPosition)
                        }

                    } else {

                        clickListener?.onFavoriteToggle(true, data) {
                            list.add(id)
                            notifyItemChanged(adapterPosition)
                        }

                    }
                }
            }

        }

        fun bind(position: Int) {
            val data = getItem(position) as BannerData
            binding.setBanner(data)

            // The paid marker uses the same isPaid == 1 rule as the clicks but ignores subscribed.
            if (data.isPaid != null && data.isPaid == 1) {
                binding.imageThird.visibility = View.VISIBLE
            } else {
                binding.imageThird.visibility = View.GONE
            }

            if (favoriteImageIds.contains(data.id)) {
                binding.imageSecond.setImageResource(R.drawable.favorite_selected)
            } else {
                binding.imageSecond.setImageResource(R.drawable.favorite_unselected)
            }

        }



    }

}
