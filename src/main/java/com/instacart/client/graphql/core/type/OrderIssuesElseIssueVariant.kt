/*
 * Lists the "something else" issue variants as GraphQL enum constants, each holding the exact
 * case-sensitive wire string. UNKNOWN__ covers any value this client does not list.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesElseIssueVariant(
  override val rawValue: String
) : EnumValue {
  POORSHOPPERCHAT(rawValue = "poorShopperChat"),

  ORDERARRIVEDLATE(rawValue = "orderArrivedLate"),

  POORHANDOFF(rawValue = "poorHandoff"),

  CHARGEORPAYMENTISSUE(rawValue = "chargeOrPaymentIssue"),

  SOMETHINGELSE(rawValue = "somethingElse"),

  LONGWAITTIME(rawValue = "longWaitTime"),

  UNCLEARPICKUPINSTRUCTIONS(rawValue = "unclearPickupInstructions"),

  POORPARKINGAREA(rawValue = "poorParkingArea"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  /**
   * The companion is empty, so this enum has no safeValueOf lookup, unlike several enums below.
   */
  companion object
}
