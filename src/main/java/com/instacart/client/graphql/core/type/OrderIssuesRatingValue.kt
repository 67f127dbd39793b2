/*
 * Lists every rating value across both scales: up and down for the up/down scale, stars1 to stars5
 * for the star scale.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesRatingValue(
  override val rawValue: String
) : EnumValue {
  UP(rawValue = "up"),

  DOWN(rawValue = "down"),

  STARS1(rawValue = "stars1"),

  STARS2(rawValue = "stars2"),

  STARS3(rawValue = "stars3"),

  STARS4(rawValue = "stars4"),

  STARS5(rawValue = "stars5"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The lookup is exact and case-sensitive, so "stars3" yields STARS3 while "Stars3" yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OrderIssuesRatingValue = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
