/*
 * Pairs a possibly null event name with a required delivery id.
 */
package com.instacart.client.orderchanges.events

data class ICTrackedEvent(
    val eventName: String?,
    val deliveryId: String
)
