/*
 * Lists the categories that group quick-reply suggestions, each mapped to its raw GraphQL string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ShopperFulfillmentQuickReplySuggestionCategory(override val rawValue: String) : EnumValue {
  AISLEPHOTOWITHREPLACEMENTREQUEST("aislePhotoWithReplacementRequest"),
  NONAISLEPHOTO("nonAislePhoto"),
  SHOPPERSUGGESTINGOPTION("shopperSuggestingOption"),
  SHOPPERPROPOSEREPLACEMENT("shopperProposeReplacement"),
  ORDERISDELIVERING("orderIsDelivering"),
  /**
   * NONE is an ordinary value, sent and received as "none". It is distinct from UNKNOWN__, which
   * covers strings that match no listed value.
   */
  NONE("none"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
