/*
 * Holds a banner module's data: tracking data, a labeled action, a mobile banner, web images,
 * plain and formatted header texts and a type string. Each property is bound to a snake_case JSON
 * key by Jackson and defaults to an empty value. Only the type string drives behavior, and
 * shouldShowNewDesign reads it to choose between two designs.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.popup.ICBannerFromApiModule

data class ICCartExpressBannerModule(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("action")
    val action: ICLabeledAction = ICLabeledAction.EMPTY,
    @JsonProperty("banner_mobile")
    val bannerMobile: ICBannerFromApiModule = ICBannerFromApiModule.EMPTY,
    @JsonProperty("graphics_web")
    val graphicsWeb: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("icon_web")
    val iconWeb: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("sub_header")
    val subHeader: String = "",
    @JsonProperty("header_formatted")
    val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("sub_header_formatted")
    val subHeaderFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("type")
    val type: String = ""
) : ICModule.Data {

  /**
   * The comparison is exact and case-sensitive, so only the type "express_refresh" returns true,
   * while the default empty type or a value such as "Express_Refresh" returns false.
   */
  fun shouldShowNewDesign(): Boolean =
      type == SHOW_NEW_DESIGN_TYPE_VALUE

  companion object {
    /**
     * Kept private so that callers test the type only through shouldShowNewDesign.
     */
    private const val SHOW_NEW_DESIGN_TYPE_VALUE = "express_refresh"
  }
}
