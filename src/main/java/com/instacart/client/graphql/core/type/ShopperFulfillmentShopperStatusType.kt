/*
 * Enumerates the shopper status values, each tied to its raw camelCase GraphQL string. Ordinals
 * follow this listing, so compareTo on these constants follows the declaration order.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ShopperFulfillmentShopperStatusType(override val rawValue: String) : EnumValue {
  STARTEDSHOPPING("startedShopping"),
  VERIFYINGREPLACEMENTS("verifyingReplacements"),
  LEFTCHAT("leftChat"),
  JOINEDCHAT("joinedChat"),
  STARTEDDELIVERY("startedDelivery"),
  COMPLETEDDELIVERY("completedDelivery"),
  CHECKINGOUT("checkingOut"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
