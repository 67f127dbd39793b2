/*
 * Lists the sort orders a search can request, and maps each one to its raw GraphQL string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class SearchResultsOrderBy(override val rawValue: String) : EnumValue {
  BESTMATCH("bestMatch"),
  PRICEASC("priceAsc"),
  PRICEDESC("priceDesc"),
  UNITPRICEASC("unitPriceAsc"),
  UNITPRICEDESC("unitPriceDesc"),
  DEFAULT("default"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() for an exact match; unmatched input such as "PriceAsc" returns UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): SearchResultsOrderBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
