package com.instacart.client.orderstatus.actions

import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.orderstatus.totals.ICTotalsRouter
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.formula.FormulaContext
import com.instacart.formula.Listener
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.Relay

class ICActionHandler(
    val analytics: ICOrderStatusAnalytics,
    val totalsRouter: ICTotalsRouter
) {

    // The listener that runs an order action's transition.
    fun handleAction(
        context: FormulaContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>,
        addAllItemsToCartRelay: Relay<DeliveryQuery.Data>,
        receiptUseCase: ICReceiptLinkUseCase
    ): Listener<ICActionPayload> {
        return context.onEvent(ICActionHandlerHandleActionTransition(this, addAllItemsToCartRelay, receiptUseCase))
    }

    // Closes the action sheets and then tracks the add-items click as an effect.
    fun addItems(
        context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>,
        data: DeliveryQuery.Data,
        payload: ICActionPayload
    ): Transition.Result.Stateful<ICOrderStatusFormula.State> {
        // The new state has no sheet open; the tracking call runs as the transition's effect,
        // after that state is applied, not during the transition.
        return context.transition(context.state.copy(actionsOverflowDialog = emptyList(), manageOrderDialog = emptyList())) {
            // The properties come from the query data passed in, not from the state.
            analytics.track(data.viewLayout.orderStatus.actions?.orderAddItemsClickTrackingEventName, data.trackingProperties)
        }
    }
}
