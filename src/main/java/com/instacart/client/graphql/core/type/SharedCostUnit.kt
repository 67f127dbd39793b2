/*
 * Names the units a shared cost can be measured in, each with its raw GraphQL string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class SharedCostUnit(override val rawValue: String) : EnumValue {
  COSTUNITUNSPECIFIED("costUnitUnspecified"),
  EACH("each"),
  LB("lb"),
  KG("kg"),
  OZ("oz"),
  FLOZ("flOz"),
  ML("ml"),
  GRAM("gram"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns the first constant whose rawValue matches exactly, so "Lb" yields UNKNOWN__ rather
     * than LB; unlike valueOf, it never throws.
     */
    fun safeValueOf(rawValue: String): SharedCostUnit {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
