/*
 * Binds business frame thumbnails into a list, and compares submitted lists by the model's own
 * identity and content checks. isPremium is fixed at construction and read at each bind, so a
 * change in premium status needs a new adapter before locked frames open. The click handler reads
 * onFrameClick when the tap happens, so a listener set after binding still gets taps, and with
 * none set a tap does nothing.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ImageBindingAdapters
import com.elvizo.apis.models.business.BusinessBannerData
import com.rd.allwishes.greetingmaker.R

/**
 * A category's business frames as thumbnails. A tap hands the frame to the click listener; a paid
 * frame is marked, and for a user who is not premium its tap does nothing.
 */
class BusinessFrameAdapter(private val isPremium: Boolean) :
    ListAdapter<BusinessBannerData, BusinessFrameAdapter.FrameHolder>(diff) {

    private var onFrameClick: ((BusinessBannerData) -> Unit)? = null

    fun setOnFrameClickListener(listener: (BusinessBannerData) -> Unit) {
        onFrameClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FrameHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.business_frame_item, parent, false)
    )

    override fun onBindViewHolder(holder: FrameHolder, position: Int) {
        val frame = getItem(position)
        // Only isPaid == 1 counts as paid. isPaid 1 with isPremium false locks the tap, while
        // isPaid 0 or any other value leaves it open.
        val locked = frame.isPaid == 1 && !isPremium
        ImageBindingAdapters.setImage(holder.image, frame.thumb)
        holder.paidBadge.visibility = if (frame.isPaid == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { if (!locked) onFrameClick?.invoke(frame) }
    }

    class FrameHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.frameImage)
        val paidBadge: View = view.findViewById(R.id.paidBadge)
    }

    private companion object {
        val diff = object : DiffUtil.ItemCallback<BusinessBannerData>() {
            override fun areItemsTheSame(old: BusinessBannerData, new: BusinessBannerData) = old.isItemSame(new)
            override fun areContentsTheSame(old: BusinessBannerData, new: BusinessBannerData) = old.isContentSame(new)
        }
    }
}
