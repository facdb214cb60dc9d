/*
 * Shows a list of banners, each item treated as BannerData, with a paid badge and a favorite icon
 * on every row. setItems copies the image ids of the given Favorite records into favs, and bind
 * compares each banner's id against that set to pick the icon. A tap on the row sends a paid
 * banner (isPaid == 1) to onPaidBannerClicked unless isFreeOnly is set; any other banner goes to
 * both onBannerClick overloads. A tap on the favorite icon asks the listener to toggle the
 * favorite and gives it a callback that updates favs and redraws the row.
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

class BannerAdapter(isfreeonly: Boolean = false) : ListAdapter<BaseCategory, RecyclerView.ViewHolder>(
    DiffCallbacks.categoryDiff
) {
    /**
     * With no listener, clicks do nothing and favorites never change, because favs is only updated
     * inside the listener's callback.
     */
    var listener: BannerActionListener? = null
    /**
     * When true, paid banners open like free ones on click; bind still shows the paid badge.
     */
    var isFreeOnly = isfreeonly
    private var items: List<Favorite> = emptyList()
    /**
     * Holds the imageId of each Favorite from setItems, matched against banner ids; duplicates are
     * kept.
     */
    private val favs = ArrayList<Int>()
    val TAG = "BannersAdapter"

    /**
     * Replaces the favorite ids but calls no notify, so rows already on screen keep their old
     * icons until they are bound again.
     */
    fun setItems(list: List<Favorite>) {
        items = list
        favs.clear()
        items.forEach {
            favs.add(it.imageId)
        }
        Log.d(TAG, "we got fav img $favs")
    }

    /**
     * A null argument leaves the flag unchanged; the flag is read at click time, so no rebind is
     * needed.
     */
    fun setFreeOnly(b1: Boolean?) {
        b1?.let {
            isFreeOnly = it
        }
    }

    override fun getItemViewType(position: Int): Int {
        val category: BaseCategory = getItem(position)
        // Every banner uses the same view type
        return 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == 5) {
            (holder as BannerHolder).bind(position)
        }
    }

    /**
     * Both branches inflate the same banner_item layout into a BannerHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            5 -> return BannerHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.banner_item, viewGroup, false
                )
            )
            else -> return BannerHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.banner_item, viewGroup, false
                )
            )
        }
    }

    inner class BannerHolder(private val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The holder may no longer map to an adapter item, for example while it is being
                // removed.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Every item in the list must be a BannerData; any other BaseCategory fails this
                // cast.
                val mBanner = getItem(adapterPosition) as BannerData



                mBanner.let { banner ->
                    if (banner.isPaid != null && banner.isPaid == 1 && !isFreeOnly) {
                        listener?.onPaidBannerClicked()
                        return@setOnClickListener
                    }
                }
                // Both overloads are called in this order; a banner with no id passes -1 to the
                // second.
                listener?.onBannerClick(mBanner)
                listener?.onBannerClick("${mBanner.image}", mBanner.id ?: -1)
            }
            binding.imageSecond.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val mBanner = getItem(adapterPosition) as BannerData
                mBanner.let { banner ->
                    if (banner.isPaid != null && banner.isPaid == 1 && !isFreeOnly) {
                        listener?.onPaidBannerClicked()
                        return@setOnClickListener
                    }
                }
                // The toggle direction comes from the current membership in favs, so setItems must
                // already hold the saved favorites.
                if (favs.contains(mBanner.id!!)) {
                    // Unfavorite
                    listener?.onFavoriteToggle(false, mBanner) {
                        favs.remove(mBanner.id!!)
                        // Re-runs bind for this row so the icon matches the updated favs.
                        notifyItemChanged(adapterPosition)

                    }
                } else {
                    // Favorite
                    listener?.onFavoriteToggle(true, mBanner) {
                        favs.add(mBanner.id!!)
                        notifyItemChanged(adapterPosition)
                    }
                }

            }
        }
        fun bind(position: Int) {
            val mBanner = getItem(position) as BannerData
            binding.banner = mBanner
            // The badge depends only on isPaid, not on isFreeOnly.
            if (mBanner.isPaid != null && mBanner.isPaid == 1) {
                binding.imageThird.visibility = View.VISIBLE
            } else {
                binding.imageThird.visibility = View.GONE
            }
            // A null id never matches, so such a banner always shows the unselected icon.
            if (favs.contains(mBanner.id)) {
                binding.imageSecond.setImageResource(R.drawable.favorite_selected)
            } else {
                binding.imageSecond.setImageResource(R.drawable.favorite_unselected)
            }
        }
    }
}
