/*
 * Holds the per-event fields that track sends with each analytics event.
 */
package com.instacart.client.ordersatisfaction.thumbs.analytics

data class ICTrackingData(
    val deliveryId: String,
    val eventName: String,
    val source: String,
    val variant: String
)
