package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.graphql.core.type.OrderIssuesFlowStep
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionScreen
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.data.getVariant

/**
 * Builds the payload for the screens that follow a saved rating. The server's flow steps are kept
 * in order; the rating step itself and steps without a screen are left out.
 */
internal fun orderSatisfactionFlowPayload(
    data: ICOrderSatisfactionDataFormula.Data,
    source: String,
    flowSteps: List<OrderIssuesFlowStep>,
): ICOrderSatisfactionFlowPayload {
    return ICOrderSatisfactionFlowPayload(
        orderId = data.orderSatisfaction.orderFeedback?.orderId ?: "",
        deliveryId = data.getDeliveryId(),
        source = source,
        variant = data.getVariant() ?: "",
        flowCompleteEventName = data.orderSatisfaction.viewLayout.orderSatisfaction.actions?.flowCompleteTrackingEventName ?: "",
        flow = flowSteps.mapNotNull { step ->
            when (step) {
                OrderIssuesFlowStep.HIGHLIGHTS -> ICOrderSatisfactionScreen.HIGHLIGHTS
                OrderIssuesFlowStep.REPLACEMENTRATING -> ICOrderSatisfactionScreen.REPLACEMENTS
                OrderIssuesFlowStep.TIPADJUSTMENT -> ICOrderSatisfactionScreen.TIPS
                OrderIssuesFlowStep.ORDERISSUES -> ICOrderSatisfactionScreen.ORDER_ISSUES
                else -> null
            }
        },
    )
}
