/*
 * Carries an event name with a delivery id and an optional item id.
 */
package com.instacart.client.goldilocks.replacements.events

data class ICTrackedEvent(
    val eventName: String,
    val deliveryId: String,
    val itemId: String?
)
