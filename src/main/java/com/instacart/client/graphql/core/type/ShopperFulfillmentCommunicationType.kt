package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Kind of fulfillment communication; rawValue strings must stay in schema camelCase.
 */
enum class ShopperFulfillmentCommunicationType(override val rawValue: String) : EnumValue {
  CHAT("chat"),
  ORDERITEMCHANGE("orderItemChange"),
  SYSTEMMESSAGE("systemMessage"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
