package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Recipe list filters; raw values are the wire strings and must match the schema exactly.
 */
enum class UserRecipesFilter(
  override val rawValue: String
) : EnumValue {
  ALL("all"),
  FAVORITES("favorites"),
  PURCHASES("purchases"),
  /**
   * Stands for a raw value of [UserRecipesFilter] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
