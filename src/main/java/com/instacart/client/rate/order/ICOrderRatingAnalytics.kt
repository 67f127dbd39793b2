/*
 * Sends order-rating analytics through the container analytics service, and both tracking methods
 * add the caller's source under a "source2" extra. Clicks go straight to trackClickAction. Custom
 * actions combine the module's analytics with the action data first. strategy builds a custom
 * container strategy from three trackers; each holds this object and the formula input and reaches
 * the service through containerAnalyticsTracker.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.rate.order.reduce.ICComputedAction

class ICOrderRatingAnalytics(
    val containerAnalyticsTracker: ICContainerAnalyticsService
) {
    fun trackAction(action: ICAction, module: ICComputedModule<*>, source: String) {
        containerAnalyticsTracker.trackClickAction(
            module, action,
            extras = mapOf("source2" to source)
        )
    }

    fun trackCustomAction(
        action: ICComputedAction,
        source: String,
        eventName: String?
    ) {
        val extraData = mapOf("source2" to source)
        val eventData = action.module.analytics.merge(action.action.data)
        // When eventName is null, the elvis return leaves the function from inside the argument
        // list, so no event is sent even though the merged bundle was already built.
        containerAnalyticsTracker.trackEvent(
            bundle = eventData,
            eventKey = eventName ?: return,
            extras = extraData
        )
    }

    fun strategy(input: ICOrderRatingFormula.Input) = ICContainerAnalyticsStrategy.Custom(
        trackContainerEvent = ICOrderRatingContainerEventTracker(this, input),
        trackViewModuleEvent = ICOrderRatingModuleViewTracker(this, input),
        trackFlowStepView = ICOrderRatingFlowStepTracker(this, input)
    )
}
