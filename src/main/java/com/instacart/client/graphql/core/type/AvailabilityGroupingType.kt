/*
 * Enumerates how availability results may be grouped, either undefined or by date, with their raw
 * GraphQL strings.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class AvailabilityGroupingType(
  override val rawValue: String
) : EnumValue {
  UNDEFINED("undefined"),
  DATE("date"),
  /**
   * Fallback when encountering unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
