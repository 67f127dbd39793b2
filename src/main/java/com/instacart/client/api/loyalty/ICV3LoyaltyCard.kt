/*
 * Models a loyalty card read from JSON. Every field has an empty default, so missing keys still
 * parse, and two flags are derived from the fields.
 */
package com.instacart.client.api.loyalty

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.retailer.ICRetailer

data class ICV3LoyaltyCard(
  @JsonProperty("attributes") val attributes: Set<String> = emptySet(),
  @JsonProperty("id") val id: String = "",
  @JsonProperty("retailer_id") val retailerId: String = "",
  @JsonProperty("retailer") val retailer: ICRetailer = ICRetailer.EMPTY,
  @JsonProperty("card_number") val cardNumber: String = "",
  @JsonProperty("loyalty_program_name") val loyaltyProgramName: String = "",
  @JsonProperty("loyalty_instructions") val loyaltyInstructions: String = "",
  @JsonProperty("loyalty_input_label") val loyaltyInputLabel: String = "",
) {
  /**
   * The getter is hidden from Jackson. A blank or whitespace-only id means the card is not
   * enrolled.
   */
  @get:JsonIgnore
  val isEnrolled: Boolean get() = !id.isBlank()

  /**
   * True only when attributes contains exactly the string "valid".
   */
  @get:JsonIgnore
  val isValid: Boolean get() = attributes.contains("valid")
}
