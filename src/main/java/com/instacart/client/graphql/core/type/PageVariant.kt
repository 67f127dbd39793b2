/*
 * Lists the page variants as GraphQL enum values, each tied to its exact wire string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class PageVariant(override val rawValue: String) : EnumValue {
  RETURNS("returns"),

  ITEMSELECTION("itemSelection"),

  OPTIONSELECTION("optionSelection"),

  QUANTITYSELECTION("quantitySelection"),

  REFUND("refund"),

  FEEDBACK("feedback"),

  CHATWITHUS("chatWithUs"),

  CONFIRMATION("confirmation"),

  HOME("home"),

  CONTACTMETHOD("contactMethod"),

  SUBMIT("submit"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lookup is a linear, case-sensitive scan: "chatWithUs" gives CHATWITHUS, but "chatwithus"
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PageVariant = values().find { it.rawValue == rawValue} ?:
        UNKNOWN__
  }
}
