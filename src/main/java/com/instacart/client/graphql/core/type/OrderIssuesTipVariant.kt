/*
 * Defines the tip variants for order issues as GraphQL enum values. Each wire string maps to a
 * constant, and any unrecognized string maps to UNKNOWN__.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesTipVariant(override val rawValue: String) : EnumValue {
  PERCENTAGE("percentage"),

  FLAT("flat"),

  CUSTOM("custom"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): OrderIssuesTipVariant = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
