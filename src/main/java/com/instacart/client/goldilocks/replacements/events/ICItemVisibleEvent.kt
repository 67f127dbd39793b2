package com.instacart.client.goldilocks.replacements.events

/**
 * An order item's replacement choices came into view.
 */
data class ICItemVisibleEvent(
    val itemId: String
)
