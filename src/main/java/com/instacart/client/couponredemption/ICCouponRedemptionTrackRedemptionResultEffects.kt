/*
 * Sends analytics for one redemption result. Any result-level tracking event goes first. After it,
 * both logged-in outcomes also send their modal-viewed event if one exists, while logged-out and
 * error send nothing more.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.formula.Effects

class ICCouponRedemptionTrackRedemptionResultEffects(
    private val redemptionData: ICCouponRedemptionData,
    private val formula: ICCouponRedemptionFormula,
) : Effects {
    override fun execute() {
        redemptionData.redemptionResultTrackingEvent?.let { event ->
            formula.analytics.track(event)
        }

        // The eligible and ineligible branches do the same thing, but each needs its own smart
        // cast to reach its tracking field.
        when (val data = redemptionData) {
            is ICCouponRedemptionData.LoggedInWithEligibleAccount -> {
                data.tracking.modalViewed?.let { formula.analytics.track(it) }
            }
            is ICCouponRedemptionData.LoggedInWithIneligibleAccount -> {
                data.tracking.modalViewed?.let { formula.analytics.track(it) }
            }
            is ICCouponRedemptionData.LoggedOut,
            is ICCouponRedemptionData.Error,
              -> Unit
        }
    }
}
