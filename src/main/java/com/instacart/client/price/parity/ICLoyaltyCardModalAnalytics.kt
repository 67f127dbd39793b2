/*
 * Sends custom analytics events for the loyalty card tray module of a computed container. Nothing
 * is sent if the container has no such module or the action lacks the event name.
 */
package com.instacart.client.price.parity

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.retailer.ICLoyaltyCardTrayForm
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICLoyaltyCardModalAnalytics(
    val containerAnalyticsTracker: ICContainerAnalyticsService
) {
    /**
     * Returns the first current module whose data is an ICLoyaltyCardTrayForm, or null if there is
     * none.
     */
    fun extractModule(container: ICComputedContainer<*>) = container.currentModules.firstOrNull { it.data is ICLoyaltyCardTrayForm }

    fun trackAction(actionData: ICAction.Data, container: ICComputedContainer<*>, trackingEventNameKey: String, loyaltyResults: ICTrackingParams) {
        val module = extractModule(container) ?: return
        // The event name is looked up by key, so a key missing from trackingEventNames sends
        // nothing.
        val eventName = actionData.trackingEventNames[trackingEventNameKey] ?: return
        containerAnalyticsTracker.trackCustomEvent(module, module.analytics.productFlow, eventName, loyaltyResults)
    }
}
