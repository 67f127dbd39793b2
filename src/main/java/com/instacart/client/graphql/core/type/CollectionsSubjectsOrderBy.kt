/*
 * Names the orderings for subjects; each constant's rawValue is the exact string exchanged with
 * GraphQL.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class CollectionsSubjectsOrderBy(
  override val rawValue: String
) : EnumValue {
  GMV("gmv"),
  ITEMCOUNT("itemCount"),
  NONE("none"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
