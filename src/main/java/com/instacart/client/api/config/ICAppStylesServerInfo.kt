/*
 * Pairs the normal and high-contrast color sets from the styles JSON object, each falling back to
 * ICAppColors.EMPTY.
 */
package com.instacart.client.api.config

import com.fasterxml.jackson.annotation.JsonProperty

data class ICAppStylesServerInfo(
  @param:JsonProperty("colors")
  val colors: ICAppColors = ICAppColors.EMPTY,

  @param:JsonProperty("high_contrast_colors")
  val highContrastColors: ICAppColors = ICAppColors.EMPTY
) {
  companion object {
    val EMPTY = ICAppStylesServerInfo()
  }
}
