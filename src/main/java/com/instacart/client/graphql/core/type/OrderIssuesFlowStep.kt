/*
 * Names the steps of the order-issues flow as GraphQL enum constants mapped to their wire strings.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesFlowStep(
  override val rawValue: String
) : EnumValue {
  RATING(rawValue = "rating"),

  HIGHLIGHTS(rawValue = "highlights"),

  REPLACEMENTRATING(rawValue = "replacementRating"),

  TIPADJUSTMENT(rawValue = "tipAdjustment"),

  ORDERISSUES(rawValue = "orderIssues"),

  GETHELP(rawValue = "getHelp"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Scans values() for an exact rawValue match, so "getHelp" gives GETHELP. "GetHelp" gives
     * UNKNOWN__ rather than throwing the way valueOf would.
     */
    fun safeValueOf(rawValue: String): OrderIssuesFlowStep = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
