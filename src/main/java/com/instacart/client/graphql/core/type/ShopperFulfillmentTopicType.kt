package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Fulfillment chat topic scope, either the whole delivery or one order item.
 */
enum class ShopperFulfillmentTopicType(override val rawValue: String) : EnumValue {
  CHATORDERDELIVERY("chatOrderDelivery"),
  CHATORDERITEM("chatOrderItem"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
