package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ReplacementsReplacementSource(override val rawValue: String) : EnumValue {
  AUTOSUGGESTION("autosuggestion"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ReplacementsReplacementSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
