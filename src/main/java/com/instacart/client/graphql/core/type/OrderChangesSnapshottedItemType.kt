/*
 * Supplies the itemType values for OrderChangesItem, serialized there through rawValue, e.g.
 * "specialRequest".
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesSnapshottedItemType(
  override val rawValue: String
) : EnumValue {
  IMMUTABLEITEM(rawValue = "immutableItem"),
  SPECIALREQUEST(rawValue = "specialRequest"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
