/*
 * Lays out one mixed list: a SingleCategory becomes a category row, or a title row when showHeader
 * is set. An UpcomingResponse becomes a row holding a horizontal nested list, and any other item
 * shows a progress placeholder. getItemViewType picks the type from the item, and both
 * onCreateViewHolder and onBindViewHolder switch on it. Category clicks go to the listener held by
 * setListener. Each upcoming row hands that listener to its own UpcomingContentAdapter when the
 * row is created, so the listener should be set before rows are built.
 */
package app.feed

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import app.databinding.GuidedListBinding
import app.databinding.ProgressBinding
import app.databinding.TitleBaseBinding
import com.rd.allwishes.greetingmaker.R
import app.ui.common.DiffCallbacks
import app.ui.common.GridSpacingDecoration
import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.SingleCategory
import com.elvizo.apis.models.upcoming.UpcomingResponse
import com.rd.allwishes.greetingmaker.AndroidUtilities

class CategoriesAdapter: ListAdapter<BaseCategory, RecyclerView.ViewHolder>(DiffCallbacks.categoryDiff) {

    private var listener: CategoryClickListener? = null
    private val TAG = "CategoriesAdapter"


    // 0: category, 2: upcoming row, 3: placeholder, 4: header
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // For example, a SingleCategory with showHeader true gives 4 and a title row, even though
        // it is still a category item.
        val type = when (item) {
            is SingleCategory -> {
                if (item.showHeader)
                    4
                else
                    0

            }

            is UpcomingResponse -> {
                2
            }

            else -> 3

        }

        return type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

       // Only 0, 2, 3 and 4 come from getItemViewType; any other value falls back to the category
       // layout.
       when (viewType) {
           0 -> {
               return SingleCategoryViewHolder(
                   DataBindingUtil.inflate<CategoryItemBinding>(
                       LayoutInflater.from(parent.context),
                       R.layout.category_item,
                       parent,
                       false
                   )
               )
           }

           2 -> {
               return UpcomingViewHolder(
                   DataBindingUtil.inflate<GuidedListBinding>(
                       LayoutInflater.from(parent.context),
                       R.layout.guided_list,
                       parent,
                       false
                   )
               )
           }

           3 -> {
               return PlaceholderViewHolder(
                   DataBindingUtil.inflate<ProgressBinding>(
                       LayoutInflater.from(parent.context),
                       R.layout.progress,
                       parent,
                       false
                   )
               )
           }

           4 -> {
               return TitleViewHolder(
                   DataBindingUtil.inflate<TitleBaseBinding>(
                       LayoutInflater.from(parent.context),
                       R.layout.title_base,
                       parent,
                       false
                   )
               )
           }


           else -> {
               return SingleCategoryViewHolder(
                   DataBindingUtil.inflate<CategoryItemBinding>(
                       LayoutInflater.from(parent.context),
                       R.layout.category_item,
                       parent,
                       false
                   )
               )
           }
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        // Type 3 rows get no binding and type 4 only logs, so title and placeholder rows show
        // their layouts as inflated.
        when (type) {
            0 -> {
                (holder as SingleCategoryViewHolder).binding.setCategory(getItem(position) as SingleCategory)
            }

            2 -> {
                (holder as UpcomingViewHolder).bind(getItem(position) as UpcomingResponse)
            }

            4 -> {
               Log.d(TAG, "We got the header item view")
            }


        }
    }


    inner class SingleCategoryViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Rejects NO_POSITION (-1) and positions beyond a list that shrank after the row
                // was laid out.
                if (adapterPosition in 0 until itemCount) {
                    listener?.let {
                        // Holders of this class come from type 0, which only a SingleCategory
                        // without a header produces.
                        val item = getItem(adapterPosition) as SingleCategory
                        it.onCategoryClick(item)
                    }
                }
            }
        }
    }

    /**
     * Placeholder rows only show the inflated progress layout; nothing in them is bound.
     */
    inner class PlaceholderViewHolder(binding: ProgressBinding): RecyclerView.ViewHolder(binding.root)

    inner class UpcomingViewHolder(private val binding: GuidedListBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is read once when the holder is built; a later setListener does not reach
         * nested adapters that already exist.
         */
        private var adapter = UpcomingContentAdapter(getListener())

        init {
            val padding = AndroidUtilities.dpToPx(8f)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // The decoration is added in init rather than in bind, so rebinding a recycled row
            // does not stack spacing.
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(2, padding, true))

            binding.recyclerView.adapter = adapter
        }

        fun bind(data: UpcomingResponse) {
            // Each bind hands the new content to the nested adapter, which diffs it against the
            // list it showed before.
            adapter.submitList(data.content)
        }

    }

    inner class TitleViewHolder(binding: TitleBaseBinding): RecyclerView.ViewHolder(binding.root) {

    }

    fun getListener(): CategoryClickListener? {
        return listener
    }

    /**
     * Takes effect on category rows right away, since their clicks read listener at click time.
     */
    fun setListener(listener: CategoryClickListener?) {
        this.listener = listener
    }

}
