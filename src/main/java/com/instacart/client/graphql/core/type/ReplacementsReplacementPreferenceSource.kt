package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ReplacementsReplacementPreferenceSource(override val rawValue: String) : EnumValue {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ReplacementsReplacementPreferenceSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
