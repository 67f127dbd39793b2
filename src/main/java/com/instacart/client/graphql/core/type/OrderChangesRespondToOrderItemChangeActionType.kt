/*
 * Enumerates the responses to an order item change, approve, refund or replace, as GraphQL enum
 * values.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesRespondToOrderItemChangeActionType(
  override val rawValue: String
) : EnumValue {
  APPROVE(rawValue = "approve"),
  REFUND(rawValue = "refund"),
  REPLACE(rawValue = "replace"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
