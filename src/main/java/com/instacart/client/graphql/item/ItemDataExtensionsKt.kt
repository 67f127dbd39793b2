/*
 * Small helpers that read availability, identifiers and the low-stock variant from the ItemData
 * fragment.
 */
@file:JvmName("ItemDataExtensionsKt")

package com.instacart.client.graphql.item

import com.instacart.client.graphql.item.fragment.ItemData

fun ItemData.isAvailable(): Boolean {
   return availability.available
}

fun ItemData.toDebugInfo(): Map<String, String?> {
   return mapOf(
      "product_id" to productId,
      "retailer_id" to retailerId,
      "item_id" to id,
      "legacy_id" to legacyId,
      "legacy_v3_id" to legacyV3Id
   )
}

fun ItemData.toV3ItemTasks(): Set<String> {
   // Only the exact variant "showLowStockModal" gives the task set {"low_stock"}; any other value
   // gives an empty set.
   return when(viewSection.lowStockVariant) {
      "showLowStockModal" -> setOf("low_stock")
      else -> emptySet()
   }
}
