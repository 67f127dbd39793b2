/*
 * Lists the sort orders for a subject's products with their schema strings, and converts incoming
 * strings back to constants.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class CollectionsSubjectProductsOrderBy(
  override val rawValue: String
) : EnumValue {
  BESTMATCH("bestMatch"),
  PRICEASC("priceAsc"),
  PRICEDESC("priceDesc"),
  UNITPRICEASC("unitPriceAsc"),
  UNITPRICEDESC("unitPriceDesc"),
  NAMEASC("nameAsc"),
  DISCOUNTQUALITYSCORE("discountQualityScore"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is exact and case-sensitive, so "PriceAsc" finds nothing and returns UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): CollectionsSubjectProductsOrderBy = values().find {
          it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
