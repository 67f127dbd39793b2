package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ResolversRetailersCategorySurfaceResolverCategorySurfaceType(override val rawValue: String) : EnumValue {
  PICKUPSURFACE("pickupSurface"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ResolversRetailersCategorySurfaceResolverCategorySurfaceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
