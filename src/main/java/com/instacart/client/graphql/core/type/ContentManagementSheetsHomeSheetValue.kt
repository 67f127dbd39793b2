/*
 * Holds the one known home sheet value, lateNight, plus the UNKNOWN__ fallback constant.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ContentManagementSheetsHomeSheetValue(
  override val rawValue: String
) : EnumValue {
  LATENIGHT("lateNight"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
