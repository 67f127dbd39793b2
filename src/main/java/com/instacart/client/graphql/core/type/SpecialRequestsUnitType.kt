package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Unit types the server may send; UNKNOWN__ absorbs any raw value not listed here.
 */
enum class SpecialRequestsUnitType(
  override val rawValue: String
) : EnumValue {
  CONTAINERS("containers"),
  OUNCES("ounces"),
  POUNDS("pounds"),
  FLUIDOUNCES("fluidOunces"),
  /**
   * Stands for a raw value of [SpecialRequestsUnitType] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SpecialRequestsUnitType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
