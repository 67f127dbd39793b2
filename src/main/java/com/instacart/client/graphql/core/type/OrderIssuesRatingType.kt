/*
 * Names the rating scale, either thumbs up/down or five stars, as a GraphQL enum.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesRatingType(
  override val rawValue: String
) : EnumValue {
  UPDOWN(rawValue = "upDown"),

  STARS5(rawValue = "stars5"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Any string other than "upDown" or "stars5" maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OrderIssuesRatingType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
