/*
 * Describes a hero section module that Jackson builds from JSON, mapping each snake_case key to a
 * property. Every property has a default, so any key missing from the payload gets an empty value
 * instead of failing. The nested Callout groups an icon, formatted text and a list of extra icons.
 * Each type offers a shared EMPTY instance built only from defaults.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressPartnershipHeroSection(
    @JsonProperty("callout") val callout: Callout = Callout.EMPTY,
    @JsonProperty("formatted_header") val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_description") val description: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_disclaimer") val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("landing_image") val landingImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("cta_text") val ctaText: String = "",
    @JsonProperty("cta_action") val ctaAction: ICAction = ICAction.EMPTY,
    @JsonProperty("formatted_action") val formattedAction: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("action_disabled") val actionDisabled: Boolean = true,
    @JsonProperty("formatted_disabled_message") val disabledMessage: String = "",
    @JsonProperty("background_color") val backgroundColor: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {
  companion object {
    /**
     * Because this is a data class, a section parsed from a payload with no keys equals EMPTY.
     */
    val EMPTY = ICExpressPartnershipHeroSection()
  }

  /**
   * Optional icons default to an empty list, never null.
   */
  data class Callout(
      @JsonProperty("icon") val icon: ICImageModel = ICImageModel.EMPTY,
      @JsonProperty("formatted_text") val text: ICFormattedText = ICFormattedText.EMPTY,
      @JsonProperty("optional_icons") val icons: List<ICImageModel> = emptyList(),
  ) {
    companion object {
      val EMPTY = Callout()
    }
  }
}
