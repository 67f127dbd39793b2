/*
 * Holds the department image modes as constants, each carrying the exact string the GraphQL schema
 * uses in rawValue.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class CollectionsDepartmentImageMode(
  override val rawValue: String
) : EnumValue {
  CURATED("curated"),
  DEFAULT("default"),
  LEGACY("legacy"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
