/*
 * Binds each PlanItem to a plan_item card with its product name and formatted price, and marks the
 * card selected from the item's flag. A tap sets the flag on that item, clears it on all others in
 * the same list, rebinds every card and then tells the optional listener. The adapter keeps the
 * caller's list, so the selection lives in the PlanItem objects themselves.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rd.allwishes.greetingmaker.R
import plan.PlanItem

/**
 * The subscription plans as cards with name and price. A tap selects that plan alone and tells the
 * listener.
 */
class PlanAdapter(private val plans: List<PlanItem>) : RecyclerView.Adapter<PlanAdapter.PlanHolder>() {

    var onPlanSelectedListener: OnPlanSelectedListener? = null

    class PlanHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.planName)
        val price: TextView = view.findViewById(R.id.planPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_item, parent, false))

    override fun getItemCount() = plans.size

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val plan = plans[position]
        holder.name.text = plan.details.name
        holder.price.text = plan.price
        holder.itemView.isSelected = plan.selected
        holder.itemView.setOnClickListener {
            // Compared by identity, not data-class equality, so only the tapped item ends up true:
            // tapping the second of three gives false, true, false.
            plans.forEach { it.selected = it === plan }
            // Rebinds every card, so the card selected before loses its selected state too.
            notifyDataSetChanged()
            onPlanSelectedListener?.onPlanSelected(plan)
        }
    }
}
