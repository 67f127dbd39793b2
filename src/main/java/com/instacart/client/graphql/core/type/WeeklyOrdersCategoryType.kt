package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Order category; raw values outside this list decode to UNKNOWN__.
 */
enum class WeeklyOrdersCategoryType(
  override val rawValue: String
) : EnumValue {
  REGULAR("regular"),
  RESTOCK("restock"),
  /**
   * Stands for a raw value of [WeeklyOrdersCategoryType] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
