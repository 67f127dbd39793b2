/*
 * Lists the issue kinds as a GraphQL enum, each constant carrying the camelCase string used on the
 * wire. A lookup by that string falls back to UNKNOWN__.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class IssueVariant(
  override val rawValue: String
) : EnumValue {
  RETURNITEMS(rawValue = "returnItems"),
  MISSINGITEMS(rawValue = "missingItems"),
  WRONGITEMS(rawValue = "wrongItems"),
  POORITEMQUALITY(rawValue = "poorItemQuality"),
  POORITEMREPLACEMENTS(rawValue = "poorItemReplacements"),
  RECEIVEDEXTRAITEMS(rawValue = "receivedExtraItems"),
  NEVERRECEIVEDORDER(rawValue = "neverReceivedOrder"),
  ORDERARRIVEDLATE(rawValue = "orderArrivedLate"),
  SOMETHINGELSE(rawValue = "somethingElse"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The parameter is nullable: null never equals a rawValue, so it returns UNKNOWN__, and so
     * does an unlisted string such as "damagedItems".
     */
    fun safeValueOf(rawValue: String?): IssueVariant {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
