/*
 * Maps an order-issue rate group to its GraphQL wire string, either normal or block, plus
 * UNKNOWN__.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesOrderIssueRateGroup(
  override val rawValue: String
) : EnumValue {
  NORMAL(rawValue = "normal"),

  BLOCK(rawValue = "block"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
