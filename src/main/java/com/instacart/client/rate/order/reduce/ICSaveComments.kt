/*
 * Carries the user's comment text, possibly null, plus the tracking params and event-name map used
 * when saving.
 */
package com.instacart.client.rate.order.reduce

import com.instacart.client.api.analytics.ICTrackingParams

data class ICSaveComments(
    val userInput: String?,
    val trackingParams: ICTrackingParams,
    val trackingEventNames: Map<String, String>,
)
