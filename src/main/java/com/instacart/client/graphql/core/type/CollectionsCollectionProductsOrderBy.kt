package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each rawValue is the exact string sent to and read from the GraphQL API, so renaming a constant
 * is harmless but changing its string breaks matching.
 */
enum class CollectionsCollectionProductsOrderBy(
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

  /**
   * Unknown raw values map to UNKNOWN__, as in CollectionsSubjectProductsOrderBy.
   */
  companion object {
    fun safeValueOf(rawValue: String): CollectionsCollectionProductsOrderBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
