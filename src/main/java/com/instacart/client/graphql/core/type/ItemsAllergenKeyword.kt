/*
 * Lists the allergen-free keywords as a GraphQL enum, each constant paired with its camelCase wire
 * string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * The wire strings differ from constant names, so Enum.valueOf("glutenFree") throws; match on
 * rawValue instead.
 */
enum class ItemsAllergenKeyword(
  override val rawValue: String
) : EnumValue {
  GLUTENFREE(rawValue = "glutenFree"),
  EGGFREE(rawValue = "eggFree"),
  FISHFREE(rawValue = "fishFree"),
  MILKFREE(rawValue = "milkFree"),
  PEANUTFREE(rawValue = "peanutFree"),
  SHELLFISHFREE(rawValue = "shellfishFree"),
  SOYFREE(rawValue = "soyFree"),
  TREENUTFREE(rawValue = "treenutFree"),
  WHEATFREE(rawValue = "wheatFree"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
