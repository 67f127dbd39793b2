/*
 * Tracks the order cancel click as an Effects object, taking the event name and tracking
 * properties from the state's query data and adding source1 set to order_management.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICActionHandlerTrackingEffects(
    private val _handler: ICActionHandler,
    private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
    override fun execute() {
        // When contentOrNull gives null, execute returns and nothing is tracked.
        val data = context.state.data.contentOrNull() ?: return
        val actions = data.viewLayout.orderStatus.actions
        _handler.analytics.track(
            actions?.orderCancelClickTrackingEventName,
            data.trackingProperties + ("source1" to "order_management")
        )
    }
}
