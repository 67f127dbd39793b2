package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Indicates type of marketplace
 */
enum class ContentManagementMarketplace(
  override val rawValue: String
) : EnumValue {
  /**
   * Marketplace kind, matched by exact raw string.
   */
  STANDARD("standard"),
  PLAZA("plaza"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
