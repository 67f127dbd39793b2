package com.instacart.client.api.modules.text

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A badge showing formatted text on a colored background
 */
data class ICFormattedBadge(
  @JsonProperty("background_color")
  val backgroundColor: String = "",

  /**
   * Background color variant of [backgroundColor] used for accessibility
   */
  @JsonProperty("accessible_background_color")
  val accessibleBackgroundColor: String = "",
  
  @JsonProperty("dark_mode_background_color")
  val darkModeBackgroundColor: String = "",
  
  @JsonProperty("formatted_text")
  val formattedText: ICFormattedText = ICFormattedText.EMPTY,
) {
  /**
   * EMPTY has empty colors and empty formatted text, matching the defaults used when fields are
   * absent from the JSON.
   */
  companion object {
    val EMPTY = ICFormattedBadge()
  }
}
