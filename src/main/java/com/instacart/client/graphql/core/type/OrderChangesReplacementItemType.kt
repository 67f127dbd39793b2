/*
 * Separates a catalog item from a special request for replacements, as GraphQL enum constants.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesReplacementItemType(
  override val rawValue: String
) : EnumValue {
  ITEM(rawValue = "item"),
  SPECIALREQUEST(rawValue = "specialRequest"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
