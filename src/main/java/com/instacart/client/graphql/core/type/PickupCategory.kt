/*
 * Enumerates pickup categories with their wire strings. The companion object is empty, so unlike
 * most types here this one has no safeValueOf lookup.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class PickupCategory(override val rawValue: String) : EnumValue {
  PICKUPCATEGORYUNSPECIFIED("pickupCategoryUnspecified"),

  CURBSIDE("curbside"),

  NONCURBSIDE("nonCurbside"),

  LOCKERS("lockers"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
