package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction

/**
 * Holds the relay and analytics service that the exit-dialog callbacks reach through this
 * generator rather than holding their own references.
 */
class ICCheckoutExitDialogRenderModelGenerator(
    val relay: ICCheckoutV3Relay,
    val analyticsService: ICCheckoutAnalyticsService
) {
    // A plain modal dismissal needs no further handling; every other action goes on to the relay.
    internal fun performAction(action: ICAction) {
        if (action.type != "dismiss_modal") {
            // Hands the action to the relay through a shared helper, so all non-dismiss actions
            // take one path.
            relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
        }
    }
}
