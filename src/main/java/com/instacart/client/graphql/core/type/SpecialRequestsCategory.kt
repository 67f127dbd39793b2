/*
 * Lists the categories of special request, each mapped to its raw GraphQL string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class SpecialRequestsCategory(override val rawValue: String) : EnumValue {
  GIFTCARDS("giftCards"),
  STAMPS("stamps"),
  TOBACCO("tobacco"),
  ALCOHOL("alcohol"),
  OTHER("other"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Finds the constant whose rawValue matches exactly; any other string, including "Alcohol",
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SpecialRequestsCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
