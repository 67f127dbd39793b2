/*
 * Carries a delivery id, a source, and an optional event name and variant as one value.
 */
package com.instacart.client.ordersatisfaction.highlights.analytics

data class ICTrackingData(
    val deliveryId: String,
    val eventName: String?,
    val source: String,
    val variant: String?
)
