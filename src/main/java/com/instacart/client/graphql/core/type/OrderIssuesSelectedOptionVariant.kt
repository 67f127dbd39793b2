/*
 * Lists the answer options a customer may select in the order-issues flow: yes/no replies and the
 * item and delivery problem categories.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesSelectedOptionVariant(
  override val rawValue: String
) : EnumValue {
  YES(rawValue = "yes"),

  NO(rawValue = "no"),

  RETURNITEMS(rawValue = "returnItems"),

  MISSINGITEMS(rawValue = "missingItems"),

  WRONGITEMS(rawValue = "wrongItems"),

  POORITEMQUALITY(rawValue = "poorItemQuality"),

  POORITEMREPLACEMENTS(rawValue = "poorItemReplacements"),

  RECEIVEDEXTRAITEMS(rawValue = "receivedExtraItems"),

  NEVERRECEIVEDORDER(rawValue = "neverReceivedOrder"),

  ORDERARRIVEDLATE(rawValue = "orderArrivedLate"),

  SOMETHINGELSE(rawValue = "somethingElse"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  /**
   * The companion has no lookup, so mapping a raw string to a constant has to happen elsewhere.
   */
  companion object
}
