/*
 * Separates replaced items from found items as a GraphQL enum, with UNKNOWN__ as the catch-all.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesItemCategoryVariant(
  override val rawValue: String
) : EnumValue {
  REPLACED(rawValue = "replaced"),

  FOUND(rawValue = "found"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
