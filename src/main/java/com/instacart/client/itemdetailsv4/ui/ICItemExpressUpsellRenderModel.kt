/*
 * Holds the upsell card's text and its click handler. V3ActionCallback provides a handler that
 * sends an analytics event and then passes its action to the router.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface

data class ICItemExpressUpsellRenderModel(
    val text: String,
    val onClick: () -> Unit
) {
    companion object {
        data class V3ActionCallback(
            val router: ICActionRouter,
            val action: ICAction,
            val analytics: ICAnalyticsInterface
        ) : () -> Unit {
            override fun invoke() {
                // Tracks the click event before routing the action
                val trackingParams = action.data.trackingParams
                // The event name is the product flow and the mapped click name joined by a dot.
                // With no "click" entry, a flow of "express" gives "express.click".
                val eventName = "${trackingParams.productFlow}.${action.data.trackingEventNames["click"] ?: "click"}"
                analytics.track(eventName, trackingParams.all)
                router.route(action)
            }
        }
    }
}
