package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class RetailersSmartServiceAreaType(override val rawValue: String) : EnumValue {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RetailersSmartServiceAreaType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
