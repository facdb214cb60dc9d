/*
 * Fills the horizontal list inside an upcoming row. Every item uses the same layout, bind only
 * hands the item to the binding, and a click passes the clicked item to the listener's
 * onUpcomingClick. Changes between submitted lists are found with the shared upcomingDiff
 * callback, cast to an UpcomingContent callback.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UpcomingBinding
import com.rd.allwishes.greetingmaker.R
import app.ui.common.DiffCallbacks
import com.elvizo.apis.models.upcoming.UpcomingContent

/**
 * listener may be null, in which case rows still show but clicks do nothing; CategoriesAdapter
 * passes its own listener here.
 */
class UpcomingContentAdapter(
    val listener: CategoryClickListener?
): ListAdapter<UpcomingContent, UpcomingContentAdapter.UpcomingContentViewHolder>(DiffCallbacks.instance.upcomingDiff as DiffUtil.ItemCallback<UpcomingContent>)  {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingContentViewHolder {
       return UpcomingContentViewHolder(DataBindingUtil.inflate<UpcomingBinding>(
           LayoutInflater.from(parent.context),
           R.layout.upcoming,
           parent,
           false
       ))
    }

    /**
     * Each position holds one UpcomingContent, so binding needs no type check.
     */
    override fun onBindViewHolder(holder: UpcomingContentViewHolder, position: Int) {
        val content = getItem(position)
        holder.bind(content)
    }

    inner class UpcomingContentViewHolder(private val binding: UpcomingBinding):
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                listener?.let {
                    // The item is looked up at click time, so it follows the row's current
                    // position rather than the one it had when bound; a row with none is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(adapterPosition)
                    it.onUpcomingClick(item)
                }
            }
        }

        fun bind(data: UpcomingContent) {
            binding.setContent(data)
        }
    }

}
