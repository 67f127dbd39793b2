package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ReplacementsSourceSurface(override val rawValue: String) : EnumValue {
  GOLDILOCKS("goldilocks"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ReplacementsSourceSurface = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
