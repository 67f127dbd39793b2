/*
 * Replays server-described analytics actions on the service. Each action's data subtype picks the
 * destination method. Google Analytics ecommerce payloads are narrowed to transactions and resent
 * as Firebase events.
 */
package com.instacart.client.api.analytics

import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.action.analytics.ICTrackBranchEventData
import com.instacart.client.api.action.analytics.ICTrackEventData
import com.instacart.client.api.action.analytics.ICTrackFacebookEventData
import com.instacart.client.api.action.analytics.ICTrackFacebookPurchaseData
import com.instacart.client.api.action.analytics.ICTrackFirebaseEventData
import com.instacart.client.api.action.analytics.ICTrackGoogleAnalyticsEcommerceData

fun ICAnalyticsService.trackAnalyticsEvents(events: List<ICAnalyticsAction>) {
    // Actions are handled in list order. Null data, or a subtype not matched below, is skipped
    // silently because the when has no else branch.
    events.forEach { action ->
        when (val data: ICAnalyticsAction.Data? = action.data) {
            is ICTrackEventData -> {
                // The name joins productFlow and eventName with a dot, so "checkout" and "view"
                // give "checkout.view".
                track(name = "${data.productFlow}.${data.eventName}", eventProperties = data.trackingParams)
            }
            is ICTrackBranchEventData -> {
                trackBranchEvent(name = data.eventName, eventProperties = data.trackingParams)
            }
            is ICTrackFacebookEventData -> {
                trackFacebookEvent(name = data.eventName, eventProperties = data.trackingParams)
            }
            is ICTrackFacebookPurchaseData -> {
                trackFacebookPurchase(subtotal = data.subtotal, currency = data.toCurrency(), eventProperties = data.trackingParams)
            }
            is ICTrackFirebaseEventData -> {
                trackFirebaseEvent(name = data.eventName, eventProperties = data.trackingParams)
            }
            is ICTrackGoogleAnalyticsEcommerceData -> {
                trackEcomerceEvents(data.ecommerceEvents)
            }
        }
    }
}

/**
 * Only events named "addTransaction" are kept. Each becomes one Firebase "ecommerce_purchase"
 * event carrying its own trackingParams, and all other events are dropped.
 */
private fun ICAnalyticsService.trackEcomerceEvents(events: List<ICTrackGoogleAnalyticsEcommerceData.EcommerceEvent>) {
    val transactions = events.filter { event ->
        event.name == "addTransaction"
    }
    transactions.forEach { event: ICTrackGoogleAnalyticsEcommerceData.EcommerceEvent ->
        trackFirebaseEvent(
            name = "ecommerce_purchase",
            eventProperties = event.trackingParams
        )
    }
}
