/*
 * Separates order-change activity from chat activity, as GraphQL enum constants with wire strings.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesOrderActivityType(
  override val rawValue: String
) : EnumValue {
  ORDERCHANGE(rawValue = "orderChange"),
  CHAT(rawValue = "chat"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
