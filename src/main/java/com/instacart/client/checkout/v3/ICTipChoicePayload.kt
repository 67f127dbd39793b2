/*
 * Bundles explicit tip data with module tracking params; both default to EMPTY values, so EMPTY is
 * an all-defaults payload.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICExplicitTipData

data class ICTipChoicePayload(
    val explicitTipData: ICExplicitTipData = ICExplicitTipData.EMPTY,
    val moduleTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) {
    companion object {
        val EMPTY = ICTipChoicePayload()
    }
}
