/*
 * Enumerates the kinds of order change, replace or refund, as GraphQL enum values.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesOrderChangeActivityType(
  override val rawValue: String
) : EnumValue {
  REPLACE(rawValue = "replace"),
  REFUND(rawValue = "refund"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
