/*
 * Names the card types of an inline replacement selection, mapping each wire string to a constant.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ReplacementsInLineSelectCardType(override val rawValue: String) : EnumValue {
  SHOPPERSCHOICE("shoppersChoice"),

  USERSELECTEDREPLACEMENT("userSelectedReplacement"),

  SUGGESTEDREPLACEMENT("suggestedReplacement"),

  REFUND("refund"),

  SEARCH("search"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The lookup is case-sensitive: "refund" gives REFUND, while a new server value such as
     * "other" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReplacementsInLineSelectCardType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
