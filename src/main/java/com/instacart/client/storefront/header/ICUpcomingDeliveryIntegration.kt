/*
 * Wraps an ICAction as a no-argument handler. Invoking it first tracks a click analytics event
 * built from the action's data, then passes the action on to onAction.
 */
package com.instacart.client.storefront.header

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICV3AnalyticsEvent

class ICUpcomingDeliveryIntegration(
    val v3AnalyticsTracker: ICV3AnalyticsTracker
) {

    data class ActionHandler(
        val tracker: ICV3AnalyticsTracker,
        val action: ICAction,
        val onAction: (ICAction) -> Unit
    ) : () -> Unit {

        override fun invoke() {
            // A missing product_flow param or click event name falls back to an empty string, so
            // the event is still tracked before onAction runs.
            val event = with(action.data) {
                ICV3AnalyticsEvent(
                    productFlow = trackingParams.getString("product_flow") ?: "",
                    eventName = trackingEventNames["click"] ?: "",
                    params = trackingParams
                ).also {
                    tracker.trackV3Event(it)
                }
            }
            onAction(action)
        }
    }
}
