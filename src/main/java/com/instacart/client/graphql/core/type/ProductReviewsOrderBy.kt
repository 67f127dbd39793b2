/*
 * Lists the sort orders for product reviews as GraphQL enum values.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ProductReviewsOrderBy(override val rawValue: String) : EnumValue {
  MOSTRELEVANT("mostRelevant"),

  MOSTRECENT("mostRecent"),

  HIGHESTRATED("highestRated"),

  LOWESTRATED("lowestRated"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An exact match on rawValue picks the constant, so "mostRecent" gives MOSTRECENT and an
     * unknown order gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ProductReviewsOrderBy = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
