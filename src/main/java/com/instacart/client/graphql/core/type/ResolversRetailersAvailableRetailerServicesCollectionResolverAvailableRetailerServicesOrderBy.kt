package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy(override val rawValue: String) : EnumValue {
  LAST_ORDERED_AT_CONTRACTUAL_BOOSTING_DISABLED("LAST_ORDERED_AT_CONTRACTUAL_BOOSTING_DISABLED"),

  UNSORTED("UNSORTED"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
