/*
 * Enumerates the pages an availability request can come from, each paired with the raw string sent
 * to the GraphQL server.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class AvailabilityPageType(
  override val rawValue: String
) : EnumValue {
  HOME("home"),
  STOREFRONTHEADER("storefrontHeader"),
  CART("cart"),
  LANDING("landing"),
  LANDINGHOMEPAGE("landingHomepage"),
  CHECKOUT("checkout"),
  CHECKOUTTESTING("checkoutTesting"),
  PICKUP("pickup"),
  /**
   * Fallback when encountering unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
