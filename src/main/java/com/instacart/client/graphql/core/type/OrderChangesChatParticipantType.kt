/*
 * Enumerates who can take part in an order chat, as GraphQL enum constants with lowercase wire
 * strings.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderChangesChatParticipantType(
  override val rawValue: String
) : EnumValue {
  USER(rawValue = "user"),
  DRIVER(rawValue = "driver"),
  PICKER(rawValue = "picker"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
