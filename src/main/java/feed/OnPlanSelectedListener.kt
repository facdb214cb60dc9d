/*
 * Callback through which a plan list reports the tapped plan.
 */
package feed

import plan.PlanItem

/** Told which plan the user picked in a PlanAdapter. */
interface OnPlanSelectedListener {
    fun onPlanSelected(plan: PlanItem)
}
