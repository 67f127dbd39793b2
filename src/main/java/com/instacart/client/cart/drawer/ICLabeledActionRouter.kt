/*
 * Unwraps a labeled action and, unless its type is "no_op", first records a click through the
 * container analytics service and then hands the action to the wrapped router.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICLabeledActionRouter(
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val actionImplementation: ICActionRouter
) {

    fun route(module: ICComputedModule<*>, labeledAction: ICLabeledAction) {
        val action = labeledAction.action
        // A no_op action is dropped completely: it is neither tracked nor routed.
        if (action.type != "no_op") {
            containerAnalyticsService.trackClickAction(module, action)
            actionImplementation.route(action)
        }
    }
}
