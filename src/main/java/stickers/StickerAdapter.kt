/*
 * Shows each emoji string of the resource array in a large, padded TextView and hands the tapped
 * string to the StickerListener. The array is read when the adapter is attached, so it has no
 * items before then; each holder sets its click handler once, when it is created.
 */
package stickers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rd.allwishes.greetingmaker.R

/** The stickers, the emoji of R.array.photo_editor_emoji; a tapped one goes to the listener. */
class StickerAdapter(private val listener: StickerListener) : RecyclerView.Adapter<StickerAdapter.StickerHolder>() {
    private var stickers = emptyArray<String>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Read here because the adapter has no Context until a RecyclerView is attached.
        stickers = recyclerView.resources.getStringArray(R.array.photo_editor_emoji)
    }

    override fun getItemCount() = stickers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerHolder(TextView(parent.context).apply {
        textSize = 32f
        // Padding is in pixels, so its size on screen varies with density.
        setPadding(16, 16, 16, 16)
    })

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        holder.sticker.text = stickers[position]
    }

    inner class StickerHolder(val sticker: TextView) : RecyclerView.ViewHolder(sticker) {
        init {
            // adapterPosition is read at click time, not at creation, so a recycled holder reports
            // the emoji it shows now.
            sticker.setOnClickListener { listener.onStickerClick(stickers[adapterPosition]) }
        }
    }
}
