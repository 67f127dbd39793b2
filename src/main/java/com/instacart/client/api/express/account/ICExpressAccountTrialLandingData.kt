/*
 * Describes a trial landing module: formatted title, subheader, button text, promo-code call to
 * action and disclaimer, a header image with colours, value props and a relaunch flag. Every field
 * defaults to an empty instance, an empty list or false, so EMPTY contains no nulls.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressAccountTrialLandingData(
    @JsonProperty("title") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("header") val header: Header = Header.EMPTY,
    @JsonProperty("subheader") val subheader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("value_props") val valueProps: List<ICExpressValueProp> = emptyList(),
    @JsonProperty("button_text") val buttonText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("promo_code_cta") val promoCodeCta: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("disclaimer") val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("relaunch_feature_enabled") val relaunchFeatureEnabled: Boolean = false,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {

  /**
   * Colours are plain strings, one for light and one for dark mode. Each defaults to an empty
   * string.
   */
  data class Header(
      @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
      @JsonProperty("color") val color: String = "",
      @JsonProperty("color_dark_mode") val colorDarkMode: String = ""
  ) {
    companion object {
      val EMPTY = Header()
    }
  }

  companion object {
    /**
     * Shared instance built entirely from the defaults.
     */
    val EMPTY = ICExpressAccountTrialLandingData()
  }
}
