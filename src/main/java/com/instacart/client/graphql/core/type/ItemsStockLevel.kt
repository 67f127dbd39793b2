/*
 * Lists stock level values as a GraphQL enum, each constant paired with its camelCase wire string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Compare by rawValue, not name: OUTOFSTOCK is sent as "outOfStock".
 */
enum class ItemsStockLevel(
  override val rawValue: String
) : EnumValue {
  INSTOCK(rawValue = "inStock"),
  LOWSTOCK(rawValue = "lowStock"),
  SEVERELYLOWSTOCK(rawValue = "severelyLowStock"),
  OUTOFSTOCK(rawValue = "outOfStock"),
  NOTWORTHADVERTISINGFOR(rawValue = "notWorthAdvertisingFor"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
