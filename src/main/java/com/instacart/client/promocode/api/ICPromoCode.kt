/*
 * Carries one promotion code's label and sub-label, both defaulting to empty strings.
 */
package com.instacart.client.promocode.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ICPromoCode(
  @JsonProperty("label")
  val label: String = "",

  @JsonProperty("sub_label")
  val sublabel: String = ""
)
