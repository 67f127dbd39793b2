/*
 * Enumerates the positive highlights a customer can pick for an order, each tied to its GraphQL
 * wire string. UNKNOWN__ absorbs values the server adds later.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class OrderIssuesHighlightVariant(
  override val rawValue: String
) : EnumValue {
  QUALITYITEMS(rawValue = "qualityItems"),

  SMARTBAGGING(rawValue = "smartBagging"),

  EXTRAEFFORT(rawValue = "extraEffort"),

  HELPFULCHAT(rawValue = "helpfulChat"),

  GOODREPLACEMENTS(rawValue = "goodReplacements"),

  SMOOTHDELIVERY(rawValue = "smoothDelivery"),

  FASTPICKUP(rawValue = "fastPickup"),

  CLEARPICKUPINSTRUCTIONS(rawValue = "clearPickupInstructions"),

  EASYPARKING(rawValue = "easyParking"),

  SMOOTHHANDOFF(rawValue = "smoothHandoff"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Matching uses rawValue, not the constant name, so "smartBagging" resolves to SMARTBAGGING.
     * The name "SMARTBAGGING" itself finds no match and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OrderIssuesHighlightVariant = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
