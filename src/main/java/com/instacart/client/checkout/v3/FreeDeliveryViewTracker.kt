/*
 * Records a view analytics event for the free delivery placement, using the placement's own
 * analytics data, each time it is invoked; no intent is posted.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.containers.ICComputedModule

internal class FreeDeliveryViewTracker(
    private val formula: ICCheckoutV3Formula,
    private val placement: ICComputedModule<ICFreeDeliveryPlacementData>,
) : () -> Unit {
    override fun invoke() {
        formula.containerAnalyticsService.trackEvent(placement.analytics, "view")
    }
}
