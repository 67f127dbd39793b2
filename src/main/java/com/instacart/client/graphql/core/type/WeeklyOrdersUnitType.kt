package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Item unit kinds; an unexpected raw value decodes to UNKNOWN__ rather than an error.
 */
enum class WeeklyOrdersUnitType(
  override val rawValue: String
) : EnumValue {
  EACH("each"),
  WEIGHT("weight"),
  /**
   * Stands for a raw value of [WeeklyOrdersUnitType] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
