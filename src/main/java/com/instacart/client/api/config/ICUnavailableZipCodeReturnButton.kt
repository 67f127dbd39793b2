/*
 * Holds the href and text JSON fields of unavailable_zip_code_return_button, with EMPTY carrying
 * both as empty strings.
 */
package com.instacart.client.api.config

import com.fasterxml.jackson.annotation.JsonProperty

data class ICUnavailableZipCodeReturnButton(
  @JsonProperty("href")
  val href: String = "",

  @JsonProperty("text")
  val text: String = ""
) {
  companion object {
    val EMPTY = ICUnavailableZipCodeReturnButton()
  }
}
