/*
 * Shows a list of favourites through data binding and passes row and heart taps to a
 * FavoriteListener. setItems swaps the whole list and redraws every row, with no diffing. Each
 * holder installs its two click handlers once, when it is created. They read the current list and
 * listener at tap time, so a later setItems or setListener takes effect without a rebind.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteItemBinding
import com.elvizo.apis.db.models.Favorite
import com.rd.allwishes.greetingmaker.R
import listeners.FavoriteListener

/**
 * The stored favourites, one row each: a tap on the row opens it, a tap on its heart
 * (imageShare) un-favourites it.
 */
class FavoriteAdapter : RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>() {
    private var items: List<Favorite> = listOf()
    private var listener: FavoriteListener? = null

    fun setListener(listener: FavoriteListener) {
        this.listener = listener
    }

    fun setItems(favorites: List<Favorite>) {
        items = favorites
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder =
        FavoriteViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.favorite_item, parent, false))

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.binding.setFavorite(items[position])
    }

    inner class FavoriteViewHolder(val binding: FavoriteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { listener?.onItemClick(items[adapterPosition]) }
            // The heart reports false on every tap, since a row in this list is already a
            // favourite.
            binding.imageShare.setOnClickListener { listener?.onFavoriteToggled(false, items[adapterPosition]) }
        }
    }
}
