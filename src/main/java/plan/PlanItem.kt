/*
 * Wraps billing ProductDetails with a mutable selected flag and reads its price from the first
 * pricing phase of its first offer.
 */
package plan

import com.android.billingclient.api.ProductDetails

/**
 * One subscription plan on the upgrade screen: Play's details of the product and whether the user
 * picked it.
 */
data class PlanItem(val details: ProductDetails, var selected: Boolean) {

    /**
     * Null when any step is missing: no offers, no phases or an empty list.
     */
    private val firstPhase: ProductDetails.PricingPhase?
        get() = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

    /** The price in micros, which orders the plans; null for a product without an offer. */
    val priceValue: Long?
        get() = firstPhase?.priceAmountMicros

    /**
     * Empty, not null, for a product without an offer, so its card shows a blank price.
     */
    val price: String
        get() = firstPhase?.formattedPrice ?: ""
}
