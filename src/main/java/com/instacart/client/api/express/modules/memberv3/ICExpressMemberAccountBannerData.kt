/*
 * Describes the member account banner payload: three formatted text lines, a background image with
 * light and dark URLs, an icon, and the tracking data that ICModule.Data requires. The Kotlin
 * names differ from the JSON keys, so formatted_header maps to headerText.
 */
package com.instacart.client.api.express.modules.memberv3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressMemberAccountBannerData(
    @JsonProperty("formatted_header")
    val headerText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_member_text")
    val memberText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_date_text")
    val dateText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("background_image")
    val backgroundImage: BannerBackgroundImage = BannerBackgroundImage.EMPTY,

    @JsonProperty("icon")
    val icon: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {

  /**
   * Both URLs default to an empty string, so a missing dark-mode URL still leaves a non-null
   * value.
   */
  data class BannerBackgroundImage(
      @JsonProperty("url")
      val url: String = "",

      @JsonProperty("url_dark_mode")
      val urlDarkMode: String = ""
  ) {
    companion object {
      val EMPTY = BannerBackgroundImage()
    }
  }

  companion object {
    /**
     * Shared instance built entirely from defaults, for use where no banner data exists.
     */
    val EMPTY = ICExpressMemberAccountBannerData()
  }
}
