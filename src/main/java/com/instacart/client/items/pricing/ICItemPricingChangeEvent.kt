/*
 * Sealed base for pricing events, each carrying an item id and timestamp.
 */
package com.instacart.client.items.pricing

sealed class ICItemPricingChangeEvent {
  abstract val itemIdV3: String
  abstract val timestamp: Long
}
