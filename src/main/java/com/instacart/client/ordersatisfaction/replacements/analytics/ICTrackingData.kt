/*
 * Holds a delivery id, optional event name, source and optional variant.
 */
package com.instacart.client.ordersatisfaction.replacements.analytics

data class ICTrackingData(
    val deliveryId: String,
    val eventName: String?,
    val source: String,
    val variant: String?
)
