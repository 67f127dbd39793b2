/*
 * Enumerates integrity feedback reasons for ads, each mapped to its raw GraphQL string. UNKNOWN__
 * is separate from OTHER, which is a real schema value sent as "other".
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class AdsIntegrityFeedbackType(
  override val rawValue: String
) : EnumValue {
  MATURECONTENT("matureContent"),
  CONTROLLEDSUBSTANCES("controlledSubstances"),
  WEAPONSOREXPLOSIVES("weaponsOrExplosives"),
  INAPPROPRIATEHEALTHSUGGESTION("inappropriateHealthSuggestion"),
  MISLEADING("misleading"),
  MYINTELLECTUALPROPERTY("myIntellectualProperty"),
  OFFENSIVEORHATEFUL("offensiveOrHateful"),
  POORQUALITY("poorQuality"),
  OTHER("other"),
  /**
   * Fallback when encountering unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
