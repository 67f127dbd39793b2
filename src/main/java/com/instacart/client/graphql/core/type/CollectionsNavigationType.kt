package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Navigation type
 */
enum class CollectionsNavigationType(
  override val rawValue: String
) : EnumValue {
  /**
   * Navigate to a storefront
   */
  STOREFRONT("storefront"),
  /**
   * Navigate to a collection
   */
  COLLECTION("collection"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Navigation type values are matched by their exact raw string.
   */
  companion object {
    fun safeValueOf(rawValue: String): CollectionsNavigationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
