/*
 * On closing the free delivery placement, logs a close analytics event for it, then pushes the
 * dismiss intent straight into the relay's intent relay.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.containers.ICComputedModule

internal class FreeDeliveryCloseHandler(
    private val formula: ICCheckoutV3Formula,
    private val placement: ICComputedModule<ICFreeDeliveryPlacementData>,
) : () -> Unit {
    override fun invoke() {
        formula.containerAnalyticsService.trackEvent(placement.analytics, "close")
        // The event is tracked before the dismiss intent is sent.
        formula.relay.intentRelay.accept(ICCheckoutIntent.DismissFreeExpressPlacement)
    }
}
