/*
 * Holds a quantity badge's visible text and its accessibility description.
 */
package com.instacart.client.browse.items

data class ICItemQuantityBadgeLabel(
    val label: String,
    val contentDescription: String
)
