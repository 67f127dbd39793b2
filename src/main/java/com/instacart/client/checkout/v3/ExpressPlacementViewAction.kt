/*
 * When invoked, records a "view" analytics event for a checkout totals express placement, passing
 * along the placement's tracking params.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement

internal class ExpressPlacementViewAction(
    private val service: ICCheckoutAsyncDependencyService,
    private val placement: ICCheckoutTotalsExpressPlacement
) : () -> Unit {
    override fun invoke() {
        service.expressPlacementActions.analyticsService.trackExpressPlacementEvent(
            placement.trackingParams,
            placement,
            "view"
        )
    }
}
