/*
 * Distinguishes items sold by count from items sold by weight, with a lookup that falls back to
 * UNKNOWN__.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ItemsQuantityType(
  override val rawValue: String
) : EnumValue {
  EACH(rawValue = "each"),
  WEIGHT(rawValue = "weight"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Takes a nullable string; null and unlisted values both return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String?): ItemsQuantityType {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
