/*
 * Holds the loyalty partner codes of partnership offers; "delta" is the only known code.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class PartnershipOfferLoyaltyPartnerCode(override val rawValue: String) : EnumValue {
  DELTA("delta"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A null or any other string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String?): PartnershipOfferLoyaltyPartnerCode = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
