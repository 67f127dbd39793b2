package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy(override val rawValue: String) : EnumValue {
  LAST_VISITED_AT_DESC("LAST_VISITED_AT_DESC"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
