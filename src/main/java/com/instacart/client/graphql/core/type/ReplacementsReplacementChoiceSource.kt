package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ReplacementsReplacementChoiceSource(override val rawValue: String) : EnumValue {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ReplacementsReplacementChoiceSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
