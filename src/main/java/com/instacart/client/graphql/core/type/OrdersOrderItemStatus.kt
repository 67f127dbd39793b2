/*
 * Maps order item status strings to constants, with UNKNOWN__ for anything unrecognized.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrdersOrderItemStatus(override val rawValue: String) : EnumValue {
  APPROVED("approved"),

  FOUND("found"),

  REJECTED("rejected"),

  REPLACED("replaced"),

  TOREFUND("toRefund"),

  NOTPICKED("notPicked"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The parameter is nullable; null matches no constant, so it also yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String?): OrdersOrderItemStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
