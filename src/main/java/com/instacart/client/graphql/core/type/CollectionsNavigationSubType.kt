package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Collections navigation sub type, e.g. the meals tab
 */
enum class CollectionsNavigationSubType(
  override val rawValue: String
) : EnumValue {
  /**
   * Only one real sub type exists, so any other server value can only map to UNKNOWN__.
   */
  MEALSTAB("mealsTab"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CollectionsNavigationSubType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
