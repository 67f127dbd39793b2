/*
 * Handles a click on a checkout express placement according to its concrete type. CTA and totals
 * placements are tracked as a "click" and turned into a PerformAction intent posted on the relay.
 * A plain ICExpressPlacement instead toggles opt-in inside a relay state update, where the use
 * case produces the new state.
 */
package com.instacart.client.checkout.v3.totals

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.placements.ICCheckoutExpressPlacement
import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacement
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacementCta
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.expresscashback.ICExpressPlacementUseCase

class ICExpressPlacementActionDelegate(
    private val relay: ICCheckoutV3Relay,
    internal val analyticsService: ICCheckoutAnalyticsService,
    private val expressPlacementUseCase: ICExpressPlacementUseCase
) {
    fun onPlacementClick(moduleParams: ICTrackingParams, placement: ICCheckoutExpressPlacement) {
        // The first matching branch wins, so a placement that fits more than one of these types is
        // handled by the earliest one.
        when (placement) {
            is ICExpressPlacementCta -> {
                analyticsService.trackExpressPlacementEvent(moduleParams, placement, eventName = "click")
                val action = placement.buttonAction.action
                relay.postIntent(ICCheckoutIntent.PerformAction(action))
            }
            is ICCheckoutTotalsExpressPlacement -> {
                analyticsService.trackExpressPlacementEvent(moduleParams, placement, eventName = "click")
                relay.postIntent(ICCheckoutIntent.PerformAction(placement.optInAction))
            }
            is ICExpressPlacement -> {
                // The toggle is derived from the current state inside setState: when
                // express_opt_in equals "trial" the click unchecks, and otherwise, including when
                // the key is absent, it checks. The use case's result becomes the new state.
                relay.setState { state ->
                    val isChecked = state.orderAttributes["express_opt_in"] != "trial"
                    val name = if (isChecked) "check" else "uncheck"
                    analyticsService.trackExpressPlacementEvent(moduleParams, placement, eventName = name)
                    expressPlacementUseCase.syncPlacementsState(state, isChecked)
                }
            }
        }
    }
}
