package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Fulfillment mode; rawValue strings are uppercase unlike most enums here.
 */
enum class Service(override val rawValue: String) : EnumValue {
  DELIVERY("DELIVERY"),
  PICKUP("PICKUP"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
