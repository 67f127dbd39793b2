/*
 * Navigates to order cancelation with the legacy order uuid of the last loaded delivery. When that
 * uuid is null or blank, an error is logged first.
 */
package com.instacart.client.orderstatus

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class CancelDeliveryEffects(
    private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {

    override fun execute() {
        val orderUuid = context.state.lastLoadedData?.orderDelivery?.legacyOrderUuid
        if (orderUuid.isNullOrBlank()) {
            ICLog.e("missing data for variant cancel delivery - orderUuid")
        }

        // Navigation still happens when the uuid is missing, with a null uuid replaced by an empty
        // string.
        context.input.onNavigate(ICOrderStatusFlow.Navigation.OrderCancelation(orderUuid ?: ""))
    }
}
