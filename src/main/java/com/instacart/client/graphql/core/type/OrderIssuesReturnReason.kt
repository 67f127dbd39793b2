/*
 * Enumerates the reasons a customer can give for returning an item, each mapped to its GraphQL
 * wire string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesReturnReason(
  override val rawValue: String
) : EnumValue {
  NOLONGERNEEDED(rawValue = "noLongerNeeded"),

  QUALITY(rawValue = "quality"),

  MISTAKE(rawValue = "mistake"),

  MISSINGPART(rawValue = "missingPart"),

  WRONGDESCRIPTION(rawValue = "wrongDescription"),

  PRODUCTORBOXDAMAGED(rawValue = "productOrBoxDamaged"),

  WRONGITEM(rawValue = "wrongItem"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): OrderIssuesReturnReason {
      // firstOrNull gives the same result as the find used in the sibling enums: the first exact
      // rawValue match, or UNKNOWN__ when nothing matches.
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
