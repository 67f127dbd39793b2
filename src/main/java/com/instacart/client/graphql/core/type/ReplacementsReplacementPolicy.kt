package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ReplacementsReplacementPolicy(override val rawValue: String) : EnumValue {
  NOREPLACEMENTS("noReplacements"),

  SHOPPERSCHOICE("shoppersChoice"),

  USERSCHOICE("usersChoice"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ReplacementsReplacementPolicy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
