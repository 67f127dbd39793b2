package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Tick kinds for fulfillment updates; unrecognized values map to UNKNOWN__.
 */
enum class ShopperFulfillmentTickType(override val rawValue: String) : EnumValue {
  TIMESTAMP("timestamp"),
  PERSISTEDTICK("persistedTick"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
