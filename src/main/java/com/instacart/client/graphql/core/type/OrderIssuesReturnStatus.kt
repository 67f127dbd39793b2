/*
 * Tracks a return's lifecycle status, from unspecified through pending, expired, accepted,
 * refunded or canceled, as a GraphQL enum.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesReturnStatus(
  override val rawValue: String
) : EnumValue {
  RETURNSTATUSUNSPECIFIED(rawValue = "returnStatusUnspecified"),

  PENDING(rawValue = "pending"),

  EXPIRED(rawValue = "expired"),

  ACCEPTED(rawValue = "accepted"),

  REFUNDED(rawValue = "refunded"),

  CANCELED(rawValue = "canceled"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * A missing or misspelled status resolves to UNKNOWN__ instead of throwing, so callers must
     * handle that constant.
     */
    fun safeValueOf(rawValue: String): OrderIssuesReturnStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
