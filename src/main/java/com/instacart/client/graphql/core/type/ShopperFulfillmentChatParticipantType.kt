package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Who a fulfillment chat message comes from; unrecognized senders fall to UNKNOWN__.
 */
enum class ShopperFulfillmentChatParticipantType(override val rawValue: String) : EnumValue {
  USER("user"),
  DRIVER("driver"),
  PICKER("picker"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
