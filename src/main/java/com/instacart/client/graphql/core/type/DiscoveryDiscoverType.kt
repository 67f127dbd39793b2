package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Kinds of discovery content, matched by exact raw string.
 */
enum class DiscoveryDiscoverType(
  override val rawValue: String
) : EnumValue {
  /**
   * New Arrivals
   */
  NEWARRIVALS("newArrivals"),
  /**
   * Weekly Savings
   */
  WEEKLYSAVINGS("weeklySavings"),
  /**
   * Product Categories
   */
  PRODUCTCATEGORIES("productCategories"),
  /**
   * Complementary Products
   */
  COMPLEMENTARYPRODUCTS("complementaryProducts"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DiscoveryDiscoverType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
