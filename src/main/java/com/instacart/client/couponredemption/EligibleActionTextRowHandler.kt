/*
 * Handles a tap on the action row for a logged-in eligible account. It tracks the action-row event
 * when the data has one, then opens the tapped URL as a deep link.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.layouts.ICLayoutAnalytics

private class EligibleActionTextRowHandler(
    val data: ICCouponRedemptionData.LoggedInWithEligibleAccount,
    val input: ICCouponRedemptionFormula.Input,
    val analytics: ICLayoutAnalytics,
) : (String) -> Unit {

    override fun invoke(url: String) {
        data.tracking.actionRowTapped?.let { tapped ->
            analytics.track(tapped)
        }
        input.openDeeplink.invoke(url)
    }
}
