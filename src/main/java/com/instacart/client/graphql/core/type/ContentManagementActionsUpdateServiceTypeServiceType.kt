package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * All possible service types
 */
enum class ContentManagementActionsUpdateServiceTypeServiceType(
  override val rawValue: String
) : EnumValue {
  /**
   * Pickup
   */
  PICKUP("pickup"),
  /**
   * Delivery
   */
  DELIVERY("delivery"),
  /**
   * SERVICETYPEUNSPECIFIED is a value the server sends, not the client fallback for unrecognised
   * strings.
   */
  SERVICETYPEUNSPECIFIED("serviceTypeUnspecified"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
