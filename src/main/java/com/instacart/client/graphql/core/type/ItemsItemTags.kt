/*
 * Maps item tag strings to constants, with a lookup that falls back to UNKNOWN__.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ItemsItemTags(
  override val rawValue: String
) : EnumValue {
  STOREBRAND(rawValue = "storeBrand"),
  BUYITAGAIN(rawValue = "buyItAgain"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Matching is case-sensitive: "storeBrand" gives STOREBRAND, but "StoreBrand" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ItemsItemTags {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
