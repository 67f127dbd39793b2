/*
 * Enumerates the categories of ads customer feedback, each with its raw GraphQL string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class AdsCustomerFeedbackType(
  override val rawValue: String
) : EnumValue {
  RELEVANCE("relevance"),
  INTEGRITY("integrity"),
  /**
   * Fallback when encountering unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
