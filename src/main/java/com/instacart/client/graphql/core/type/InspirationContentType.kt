/*
 * Maps GraphQL enum strings for inspiration content to Kotlin constants, with UNKNOWN__ as the
 * fallback.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class InspirationContentType(
  override val rawValue: String
) : EnumValue {
  RECIPE(rawValue = "recipe"),
  SHORT(rawValue = "short"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match on rawValue, so "Recipe" or any unlisted string returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): InspirationContentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
