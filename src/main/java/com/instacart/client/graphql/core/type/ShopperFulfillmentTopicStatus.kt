package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Result of a topic update; FAILED is a schema value, separate from UNKNOWN__.
 */
enum class ShopperFulfillmentTopicStatus(override val rawValue: String) : EnumValue {
  CHANGED("changed"),
  NOCHANGE("noChange"),
  FAILED("failed"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
