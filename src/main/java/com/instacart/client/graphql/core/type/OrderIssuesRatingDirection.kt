/*
 * Gives a rating's direction, positive or negative, as GraphQL wire strings, with UNKNOWN__ for
 * unlisted values.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesRatingDirection(
  override val rawValue: String
) : EnumValue {
  POSITIVE(rawValue = "positive"),

  NEGATIVE(rawValue = "negative"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
