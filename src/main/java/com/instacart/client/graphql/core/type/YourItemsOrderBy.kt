/*
 * Sort orders for a your-items list, each carrying the exact string the server sends and accepts.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class YourItemsOrderBy(override val rawValue: String) : EnumValue {
  MOST_RELEVANT(rawValue = "MOST_RELEVANT"),

  MOST_FREQUENTLY_BOUGHT(rawValue = "MOST_FREQUENTLY_BOUGHT"),

  MOST_RECENTLY_BOUGHT(rawValue = "MOST_RECENTLY_BOUGHT"),

  LEAST_RECENTLY_BOUGHT(rawValue = "LEAST_RECENTLY_BOUGHT"),

  MOST_SAVINGS(rawValue = "MOST_SAVINGS"),

  /**
   * This raw value is lowercase, unlike the constant's name, so lookups by rawValue need
   * "default".
   */
  DEFAULT(rawValue = "default"),

  /**
   *  Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
