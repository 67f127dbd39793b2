/*
 * Enumerates pickup vehicle types with their wire strings, plus UNKNOWN__. Its companion object
 * declares nothing, so there is no safeValueOf here.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class PickupVehicleType(override val rawValue: String) : EnumValue {
  VEHICLETYPEUNSPECIFIED("vehicleTypeUnspecified"),

  HATCHBACK("hatchback"),

  MINIVAN("minivan"),

  OTHER("other"),

  SEDAN("sedan"),

  SUV("suv"),

  TRUCK("truck"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
