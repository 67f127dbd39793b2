/*
 * When invoked, forwards the tap on a checkout totals express placement, together with its
 * tracking params, to the express placement click handler.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement

internal class ExpressPlacementClickAction(
    private val service: ICCheckoutAsyncDependencyService,
    private val placement: ICCheckoutTotalsExpressPlacement
) : () -> Unit {
    override fun invoke() {
        service.expressPlacementActions.onPlacementClick(placement.trackingParams, placement)
    }
}
