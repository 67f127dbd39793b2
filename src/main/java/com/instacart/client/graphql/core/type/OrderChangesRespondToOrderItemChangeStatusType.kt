/*
 * Enumerates outcomes of responding to an item change as GraphQL enum constants. Only SUCCESS
 * names a completed response; the others name failure cases.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesRespondToOrderItemChangeStatusType(
  override val rawValue: String
) : EnumValue {
  SUCCESS(rawValue = "success"),
  UNABLETORESPOND(rawValue = "unableToRespond"),
  ALREADYRESPONDED(rawValue = "alreadyResponded"),
  NOLONGERCHANGEABLE(rawValue = "noLongerChangeable"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
