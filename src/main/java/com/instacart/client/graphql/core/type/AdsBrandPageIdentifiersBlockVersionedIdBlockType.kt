/*
 * Lists the block kinds a versioned brand-page block identifier can carry, each paired with the
 * raw string exchanged with the GraphQL server.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class AdsBrandPageIdentifiersBlockVersionedIdBlockType(
  override val rawValue: String
) : EnumValue {
  HEROBANNER("heroBanner"),
  PRODUCTCOLLECTION("productCollection"),
  SPOTLIGHTPRODUCTCOLLECTION("spotlightProductCollection"),
  IMAGESTORY("imageStory"),
  SECTIONBANNER("sectionBanner"),
  /**
   * Fallback when encountering unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
