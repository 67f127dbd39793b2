package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ResolversCollectionsCategoryCollectionsResolverCategoryType(override val rawValue: String) : EnumValue {
  RETAILERRECOMMENDATION("retailerRecommendation"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ResolversCollectionsCategoryCollectionsResolverCategoryType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
