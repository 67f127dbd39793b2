/*
 * Moves the user through an order-satisfaction flow, which is the ordered list of screens left in
 * a payload. routeToNextScreen shows any confirmation toast and takes the first screen off the
 * flow. It then opens that screen with a payload holding the remaining steps, closing the current
 * screen first when one is given. An empty flow ends the process: the completion event is tracked
 * and the current screen closed. The input factories pass their key's payload back here, so each
 * step shortens the flow by one until it runs out.
 */
package com.instacart.client.main.integrations.ordersatisfaction

import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowAnalytics
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionScreen
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsKey
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionKey
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsKey
import com.instacart.formula.android.FragmentKey

class ICOrderSatisfactionRouter(
    val mainRouter: ICMainRouter,
    val analytics: ICOrderSatisfactionFlowAnalytics,
    val effectRelay: ICMainEffectRelay,
) {

    /**
     * A null current screen means there is nothing to close, so the route is simply pushed.
     * Otherwise the main router replaces the current screen with the route.
     */
    fun closeAndNavigateTo(currentScreenKey: FragmentKey?, route: FragmentKey) {
        ICLog.i("Closing $currentScreenKey and navigating to $route")
        if (currentScreenKey == null) {
            mainRouter.routeTo(route)
        } else {
            mainRouter.closeAndNavigateTo(currentScreenKey, route)
        }
    }

    /**
     * currentScreenKey may be null. In that case no screen is closed, and an empty flow does
     * nothing beyond logging.
     */
    fun routeToNextScreen(
        currentScreenKey: FragmentKey?,
        payload: ICOrderSatisfactionFlowPayload,
        toastMessage: String? = null
    ) {
        ICLog.i("Routing to next screen with payload $payload, toast $toastMessage and currentScreenKey $currentScreenKey")
        // The finished screen's confirmation (a blank or missing one is not shown).
        if (!toastMessage.isNullOrBlank()) {
            effectRelay.showToast(toastMessage)
        }
        // Worked example: flow [HIGHLIGHTS, TIPS] gives next = HIGHLIGHTS and newFlow [TIPS]. The
        // highlights key then carries [TIPS], and continuing from it yields TIPS with an empty
        // flow. The call after that takes the null branch.
        val next = payload.flow.firstOrNull()
        val newFlow = payload.flow.drop(1)
        // Every field except flow is copied unchanged, so the completion event name, source and
        // variant travel to the end of the flow.
        val newPayload = ICOrderSatisfactionFlowPayload(
            orderId = payload.orderId,
            deliveryId = payload.deliveryId,
            source = payload.source,
            variant = payload.variant,
            flow = newFlow,
            flowCompleteEventName = payload.flowCompleteEventName
        )
        when (next) {
            null -> {
                if (currentScreenKey != null) {
                    ICLog.i("No next step, flow is complete, closing $currentScreenKey")
                    // The completion event is tracked only when a current screen exists, so a null
                    // key with an empty flow records nothing. Source and variant are sent as
                    // source2 and source3.
                    analytics.analytics.track(
                        newPayload.flowCompleteEventName, mapOf(
                            "source2" to newPayload.source,
                            "source3" to newPayload.variant,
                            "order_delivery_id" to newPayload.deliveryId
                        )
                    )
                    mainRouter.close(currentScreenKey)
                } else {
                    ICLog.i("No next step and no current screen to close. Nothing to be done here")
                }
            }
            ICOrderSatisfactionScreen.REPLACEMENTS -> {
                val route = ICReplacementsSatisfactionKey(
                    payload = newPayload
                )
                closeAndNavigateTo(currentScreenKey, route)
            }
            ICOrderSatisfactionScreen.HIGHLIGHTS -> {
                val route = ICOrderSatisfactionHighlightsKey(
                    payload = newPayload
                )
                closeAndNavigateTo(currentScreenKey, route)
            }
            ICOrderSatisfactionScreen.TIPS -> {
                val route = ICOrderSatisfactionTipsKey(
                    payload = newPayload
                )
                closeAndNavigateTo(currentScreenKey, route)
            }
            // Order issues receives the payload as orSatFlowPayload, so any steps left can continue
            // after it; its source is fixed to "order_status" whatever the payload source is.
            ICOrderSatisfactionScreen.ORDER_ISSUES -> {
                val route = ICAppRoute.OrderIssues(
                    orderId = newPayload.orderId,
                    deliveryId = newPayload.deliveryId,
                    source = "order_status",
                    showSkipButton = true,
                    orSatFlowPayload = newPayload
                )
                ICLog.i("Closing $currentScreenKey and navigating to $route")
                // This repeats closeAndNavigateTo's logging and null check inline for the
                // order-issues route.
                if (currentScreenKey == null) {
                    mainRouter.routeTo(route)
                } else {
                    mainRouter.closeAndNavigateTo(currentScreenKey, route)
                }
            }
        }
    }
}
